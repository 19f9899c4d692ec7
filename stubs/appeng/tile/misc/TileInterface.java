// Stand-in for AE2 TileInterface: the ME interface block's tile; everything goes through its DualityInterface field `duality`
// (ExtraAE replaces it), and its inventory is the duality's storage.
package appeng.tile.misc;

import appeng.api.config.Upgrades;
import appeng.api.implementations.IUpgradeableHost;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.api.networking.crafting.ICraftingProviderHelper;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.util.IConfigManager;
import appeng.helpers.DualityInterface;
import appeng.helpers.IInterfaceHost;
import appeng.helpers.IPriorityHost;
import appeng.tile.grid.AENetworkTile;

import java.util.EnumSet;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileInterface extends AENetworkTile implements IGridTickable, IInterfaceHost, IPriorityHost, IUpgradeableHost, ICraftingProvider, IInventory {
    private DualityInterface duality = new DualityInterface(getProxy(), this);
    private ForgeDirection pointAt = ForgeDirection.UNKNOWN;

    @Override
    public DualityInterface getInterfaceDuality() {
        return duality;
    }

    // pointing at one side (rotation), or at all sides
    public void setSide(ForgeDirection axis) {
        pointAt = pointAt == axis ? ForgeDirection.UNKNOWN : axis;
        setOrientation(pointAt, getUp());
    }

    @Override
    public EnumSet<ForgeDirection> getTargets() {
        if (pointAt == ForgeDirection.UNKNOWN) return EnumSet.complementOf(EnumSet.of(ForgeDirection.UNKNOWN));
        return EnumSet.of(pointAt);
    }

    @Override
    public TileEntity getTileEntity() {
        return this;
    }

    @Override
    public void onReady() {
        // Node sides are not limited by pointAt here, whereas AE2's interface sets its valid grid
        // sides from the pointed-at side before joining the grid.
        super.onReady();
        duality.initialize();
    }

    @Override
    public TickingRequest getTickingRequest(IGridNode node) {
        return duality.getTickingRequest(node);
    }

    @Override
    public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
        return duality.tickingRequest(node, ticksSinceLastCall);
    }

    @Override
    public void provideCrafting(ICraftingProviderHelper craftingTracker) {
        duality.provideCrafting(craftingTracker);
    }

    @Override
    public IConfigManager getConfigManager() {
        return duality.getConfigManager();
    }

    @Override
    public IInventory getInventoryByName(String name) {
        return duality.getInventoryByName(name);
    }

    @Override
    public int getInstalledUpgrades(Upgrades u) {
        return duality.getInstalledUpgrades(u);
    }

    @Override
    public int getPriority() {
        return duality.getPriority();
    }

    @Override
    public void setPriority(int p) {
        duality.setPriority(p);
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        duality.writeToNBT(data);
        data.func_74778_a("pointAt", pointAt.name());
    }

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        duality.readFromNBT(data);
        if (data.func_74764_b("pointAt")) pointAt = ForgeDirection.valueOf(data.func_74779_i("pointAt"));
    }

    // ---- IInventory: the duality's storage
    private IInventory inv() {
        return duality.getStorage();
    }

    @Override
    public int func_70302_i_() {
        return inv().func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int i) {
        return inv().func_70301_a(i);
    }

    @Override
    public ItemStack func_70298_a(int i, int n) {
        return inv().func_70298_a(i, n);
    }

    @Override
    public ItemStack func_70304_b(int i) {
        return null;
    }

    @Override
    public void func_70299_a(int i, ItemStack s) {
        inv().func_70299_a(i, s);
    }

    @Override
    public String func_145825_b() {
        return getCustomName();
    }

    @Override
    public boolean func_145818_k_() {
        return hasCustomName();
    }

    @Override
    public int func_70297_j_() {
        return inv().func_70297_j_();
    }

    @Override
    public boolean func_70300_a(EntityPlayer p) {
        // Always true in this stub, with no checks, whereas AE2's inventory tiles refuse a player
        // who is out of reach or when the block's tile is no longer this one.
        return true;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int i, ItemStack s) {
        return true;
    }
}
