/*
 * Container for the fast molecular assembler screen, built on the AE upgradeable container.
 * setupConfig lays out nine pattern slots, an output slot and five upgrade slots from the host's
 * "mac" and "upgrades" inventories. It reaches the host and the redstone setter through reflective
 * accessors. On each change check it checks build permission, copies the redstone mode on the
 * server and copies the tile's crafting progress into a synced field. The client reads that field
 * as progress out of 100.
 */
package ru.bravazo.extraae.common.container;

import appeng.api.config.RedstoneMode;
import appeng.api.config.SecurityPermissions;
import appeng.api.config.Settings;
import appeng.api.implementations.IUpgradeableHost;
import appeng.container.guisync.GuiSync;
import appeng.container.implementations.ContainerUpgradeable;
import appeng.container.interfaces.IProgressProvider;
import appeng.container.slot.SlotOutput;
import appeng.container.slot.SlotRestrictedInput;
import appeng.helpers.ICustomNameObject;
import appeng.util.Platform;

import ml.luxinfine.helper.utils.ReflectionUtils;
import ml.luxinfine.helper.utils.objects.MethodAccessor;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import ru.bravazo.extraae.common.container.slot.SlotFastMolecularAssemblerPattern;
import ru.bravazo.extraae.common.tile.TileFastMolecularAssembler;

public class ContainerFastMolecularAssembler extends ContainerUpgradeable implements IProgressProvider, ICustomNameObject {

    /**
     * These accessors call ContainerUpgradeable's getUpgradeable and setRedStoneMode by name,
     * because this class uses them directly.
     */
    public static MethodAccessor<IUpgradeableHost> getUpgradeableAccessor = ReflectionUtils.generateMethodAccessor(ContainerUpgradeable.class, "getUpgradeable");
    public static MethodAccessor<Void> setRedStoneModeAccessor = ReflectionUtils.generateMethodAccessor(ContainerUpgradeable.class, "setRedStoneMode", RedstoneMode.class);
    private static final int MAX_CRAFT_PROGRESS = 100;
    private final TileFastMolecularAssembler tma;
    /**
     * Sync channel 4 carries the progress value to the client-side container that the progress bar
     * reads.
     */
    @GuiSync(4)
    public int craftProgress = 0;

    public ContainerFastMolecularAssembler(final InventoryPlayer ip, final TileFastMolecularAssembler te) {
        super(ip, te);
        this.tma = te;
    }

    @Override
    protected int getHeight() {
        // 197 pixels tall; the parent class uses this value to size the screen.
        return 224 - 27;
    }

    @Override
    protected void setupConfig() {

        int offX = 29;
        int offY = 30;
        final IUpgradeableHost upgradeable = getUpgradeableAccessor.invoke(this);
        final IInventory mac = upgradeable.getInventoryByName("mac");

        // Patterns fill mac slots 0 to 8 row by row on an 18-pixel grid from (29, 30). For
        // example, x=2, y=1 gives index 5 at (65, 48).
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                func_75146_a(new SlotFastMolecularAssemblerPattern(this, mac, x + y * 3, offX + x * 18, offY + y * 18));
            }
        }

        offX = 126;
        offY = 16;

        // Mac slot 9 is the output, at (126, 48), right of the middle pattern row.
        func_75146_a(new SlotOutput(mac, 9, offX, offY + 32, -1));
        final IInventory upgrades = upgradeable.getInventoryByName("upgrades");
        // Five upgrade slots, 0 to 4, stacked at x 187 from y 8 in 18-pixel steps; this matches
        // availableUpgrades returning 5.
        func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.UPGRADES, upgrades, 0, 187, 8, this.getInventoryPlayer()).setNotDraggable());
        func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.UPGRADES, upgrades, 1, 187, 26, this.getInventoryPlayer()).setNotDraggable());
        func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.UPGRADES, upgrades, 2, 187, 44, this.getInventoryPlayer()).setNotDraggable());
        func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.UPGRADES, upgrades, 3, 187, 62, this.getInventoryPlayer()).setNotDraggable());
        func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.UPGRADES, upgrades, 4, 187, 80, this.getInventoryPlayer()).setNotDraggable());
    }

    @Override
    protected boolean supportCapacity() {
        return false;
    }

    @Override
    public int availableUpgrades() {
        return 5;
    }

    @Override
    public void func_75142_b() {
        this.verifyPermissions(SecurityPermissions.BUILD, false);

        // The redstone mode is read from the host's config and pushed into the container only on
        // the server side.
        if (Platform.isServer()) {
            IUpgradeableHost upgradeable = getUpgradeableAccessor.invoke(this);
            setRedStoneModeAccessor.invoke(this, upgradeable.getConfigManager().getSetting(Settings.REDSTONE_CONTROLLED));
        }

        // Progress is copied before the standard change detection runs, so the sync pass sends
        // this tick's value.
        this.craftProgress = this.tma.getCraftingProgress();
        this.standardDetectAndSendChanges();
    }

    @Override
    public int getCurrentProgress() {
        return this.craftProgress;
    }

    @Override
    public int getMaxProgress() {
        return MAX_CRAFT_PROGRESS;
    }

    /**
     * Rejects every item for any slot.
     */
    public boolean isValidItemForSlot(int slotIndex, ItemStack i) {
        return false;
    }

    @Override
    public boolean hasCustomName() {
        return true;
    }

    @Override
    public String getCustomName() {
        // hasCustomName always returns true, so this fixed name is always the one used.
        return "Прод. молекулярный сборщик";
    }
}
