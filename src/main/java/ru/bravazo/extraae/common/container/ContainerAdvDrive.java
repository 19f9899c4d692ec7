package ru.bravazo.extraae.common.container;

import appeng.container.AEBaseContainer;
import appeng.container.slot.SlotRestrictedInput;

import net.minecraft.entity.player.InventoryPlayer;

import ru.bravazo.extraae.common.tile.TileAdvancedDrive;

public class ContainerAdvDrive extends AEBaseContainer {

    public ContainerAdvDrive(final InventoryPlayer ip, final TileAdvancedDrive drive) {
        super(ip, drive, null);
        // AE's drive layout: two columns of five cell slots; the player inventory fills the bottom of
        // the 199 pixel screen.
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 2; x++) {
                // Row-major: slot x + y * 2, so slot 5 (x 1, y 2) sits at 89, 50.
                func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.STORAGE_CELLS, drive.getInternalInventory(), x + y * 2, 71 + x * 18, 14 + y * 18, getInventoryPlayer()));
            }
        }
        // 199 - 82 = 117, where the player inventory begins.
        bindPlayerInventory(ip, 0, 199 - 82);
    }
}
