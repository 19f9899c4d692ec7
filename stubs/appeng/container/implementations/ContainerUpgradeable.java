// Stand-in for AE2's ContainerUpgradeable: a container on an upgradeable host with upgrade slots and synced modes.
package appeng.container.implementations;

import appeng.api.config.FuzzyMode;
import appeng.api.config.RedstoneMode;
import appeng.api.config.SchedulingMode;
import appeng.api.config.SecurityPermissions;
import appeng.api.config.YesNo;
import appeng.api.implementations.IUpgradeableHost;
import appeng.api.util.IConfigManager;
import appeng.container.AEBaseContainer;
import appeng.container.guisync.GuiSync;
import appeng.container.slot.SlotRestrictedInput;
import appeng.util.Platform;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;

public abstract class ContainerUpgradeable extends AEBaseContainer {
    private final IUpgradeableHost upgradeable;
    @GuiSync(0)
    public RedstoneMode rsMode = RedstoneMode.IGNORE;
    @GuiSync(1)
    public FuzzyMode fzMode = FuzzyMode.IGNORE_ALL;
    @GuiSync(5)
    public YesNo cMode = YesNo.NO;
    @GuiSync(6)
    public SchedulingMode schedulingMode = SchedulingMode.DEFAULT;

    public ContainerUpgradeable(InventoryPlayer ip, IUpgradeableHost te) {
        super(ip, te instanceof TileEntity ? (TileEntity) te : null, te instanceof TileEntity ? null : te);
        upgradeable = te;
        setupConfig();
        bindPlayerInventory(ip, 0, getHeight() - 82);
    }

    public IUpgradeableHost getUpgradeable() {
        return upgradeable;
    }

    protected int getHeight() {
        return 184;
    }

    protected abstract void setupConfig();

    protected void setupUpgrades() {
        IInventory upgrades = upgradeable.getInventoryByName("upgrades");
        for (int i = 0; upgrades != null && i < availableUpgrades(); i++) {
            func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.UPGRADES, upgrades, i, 187, 8 + i * 18, getInventoryPlayer()).setNotDraggable());
        }
    }

    protected boolean supportCapacity() {
        return true;
    }

    public abstract int availableUpgrades();

    @Override
    public void func_75142_b() {
        verifyPermissions(SecurityPermissions.BUILD, false);
        if (Platform.isServer()) loadSettingsFromHost(upgradeable.getConfigManager());
        standardDetectAndSendChanges();
    }

    /**
     * This is empty in this stub, so rsMode, fzMode, cMode and schedulingMode keep their defaults
     * unless a subclass sets them. AE2's version reads the fuzzy and redstone modes from the
     * host's settings.
     */
    protected void loadSettingsFromHost(IConfigManager cm) {
    }

    protected void standardDetectAndSendChanges() {
        super.func_75142_b();
    }

    public RedstoneMode getRedStoneMode() {
        return rsMode;
    }

    protected void setRedStoneMode(RedstoneMode rsMode) {
        this.rsMode = rsMode;
    }

    public FuzzyMode getFuzzyMode() {
        return fzMode;
    }

    public YesNo getCraftingMode() {
        return cMode;
    }

    public SchedulingMode getSchedulingMode() {
        return schedulingMode;
    }
}
