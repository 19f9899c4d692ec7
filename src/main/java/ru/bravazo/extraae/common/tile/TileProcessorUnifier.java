/*
 * Acts as a self-contained AE crafting CPU tile whose storage size and acceleration come from the
 * blocks placed in its 18-slot internal inventory, not from a multiblock. recompute scans that
 * inventory and caches two totals, which getStorageSize and getAccelerationUnits return; it runs
 * after NBT is read. Every IInventory and ISidedInventory call either delegates to the internal
 * BaseInventory or returns a fixed answer. As a result any slot accepts any item from any side,
 * and the scan skips stacks it does not recognise.
 */
package ru.bravazo.extraae.common.tile;

import appeng.api.AEApi;
import appeng.me.cluster.implementations.CraftingCPUCalculator;
import appeng.tile.crafting.TileCraftingTile;

import javax.annotation.Nullable;

import ml.luxinfine.aehooks.api.storage.cluster.AECustomCraftingTile;
import ml.luxinfine.helper.utils.ReflectionUtils;
import ml.luxinfine.helper.utils.objects.FieldAccessor;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.ticglib.api.common.inventory.BaseInventory;
import ru.bravazo.ticglib.api.utils.helpers.ArrayHelper;

public class TileProcessorUnifier extends AECustomCraftingTile implements ISidedInventory {
    /**
     * Slot index array built from the count 18 to match the internal inventory, and handed out for
     * every side by func_94128_d.
     */
    private static final int[] ACCESSIBLE_SLOTS = ArrayHelper.createIntArray(18);
    /**
     * Reflective accessor for the calc field of TileCraftingTile, typed as CraftingCPUCalculator.
     */
    public static FieldAccessor<CraftingCPUCalculator> calcAccessor = ReflectionUtils.generateFieldAccessor(TileCraftingTile.class, "calc");
    /**
     * Backing store for every inventory call: 18 slots with a per-slot limit of 64.
     */
    private final IInventory inv = new BaseInventory("processor_unifier", 18, 64);
    /**
     * Totals cached by recompute; they change only when recompute runs.
     */
    private int accel;
    private long bytes;

    /**
     * Sets accel and bytes from the inventory by the table GuiProcessorUnifier draws: AE storage
     * 2^10..2^16 and extra storage 2^18..2^24 bytes by metadata 0..3, one thread per AE
     * co-processor (metadata 1) and 8..64 per extra co-processor.
     */
    public void recompute() {
        // Totals are built in locals and written to the fields only after the whole scan finishes.
        int accel = 0;
        long bytes = 0;
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack itemStack = inv.func_70301_a(i);
            // Empty slots and items that are not block items add nothing.
            if (itemStack == null || !(itemStack.func_77973_b() instanceof ItemBlock)) continue;
            Block block = ((ItemBlock) itemStack.func_77973_b()).field_150939_a;
            int meta = itemStack.func_77960_j(), size = itemStack.field_77994_a;
            // Metadata outside 0..3 is skipped for every block, which keeps the shifts within
            // 10..16 and 18..24 bits.
            if (meta < 0 || meta > 3) continue;
            // Example: three AE storage blocks with meta 2 add (1L << 14) * 3 = 49152 bytes. An
            // extra unit with meta 3 adds 8 << 3 = 64 threads per item, while an AE unit adds one
            // per item and only at meta 1. The long shift keeps these products from overflowing
            // int.
            if (block == AEApi.instance().definitions().blocks().craftingStorage1k().maybeBlock().get()) bytes += (1L << (10 + 2 * meta)) * size;
            else if (block == ExtraAE.getInstance().getRegistry().getBlockExtraCraftingStorage()) bytes += (1L << (18 + 2 * meta)) * size;
            else if (block == AEApi.instance().definitions().blocks().craftingUnit().maybeBlock().get()) accel += meta == 1 ? size : 0;
            else if (block == ExtraAE.getInstance().getRegistry().getBlockExtraCraftingUnit()) accel += (8 << meta) * size;
        }
        this.accel = accel;
        this.bytes = bytes;
    }

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        // Totals are not stored in NBT; they are rebuilt here, after the super call has read the
        // saved data.
        recompute();
    }

    @Override
    public boolean isCoreBlock() {
        return true;
    }

    @Override
    public long getAccelerationUnits() {
        return accel;
    }

    @Override
    public long getStorageSize() {
        return bytes;
    }

    @Override
    public boolean isFormed() {
        // Reported as formed unconditionally; no structure check is made.
        return true;
    }

    @Override
    public IInventory getInternalInventory() {
        return inv;
    }

    @Override
    public int func_70302_i_() {
        return getInternalInventory().func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return getInternalInventory().func_70301_a(slot);
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        return getInternalInventory().func_70298_a(slot, amount);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        // Always null, so nothing is handed back from a slot through this call.
        return null;
    }

    @Override
    public void func_70299_a(int slot, @Nullable ItemStack itemstack) {
        getInternalInventory().func_70299_a(slot, itemstack);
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
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Usable only while this tile is still the one at its position and the player is within 8
        // blocks of its centre (squared distance 64).
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this
                && player.func_70092_e((double) this.field_145851_c + 0.5D, (double) this.field_145848_d + 0.5D, (double) this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Any item fits any slot; recompute ignores stacks it does not recognise.
        return true;
    }

    @Override
    public final int[] func_94128_d(int side) {
        return ACCESSIBLE_SLOTS;
    }

    @Override
    public boolean func_102007_a(int slotIndex, ItemStack insertingItem, int side) {
        return func_94041_b(slotIndex, insertingItem);
    }

    @Override
    public boolean func_102008_b(int slotIndex, ItemStack extractedItem, int side) {
        // Extraction is allowed from every slot on every side.
        return true;
    }
}
