/*
 * Container for the level maintainer. It shows five fake slots from the tile above the player
 * inventory. Its own player-inventory binding turns any inventory index in the locked set into a
 * disabled slot. Slots are built once in the constructor, so indices added to locked afterwards do
 * not change slots that already exist.
 */
package ru.bravazo.extraae.common.container;

import appeng.container.AEBaseContainer;
import appeng.container.slot.SlotDisabled;
import appeng.container.slot.SlotFake;
import appeng.container.slot.SlotPlayerHotBar;
import appeng.container.slot.SlotPlayerInv;

import java.util.HashSet;

import net.minecraft.entity.player.InventoryPlayer;

import ru.bravazo.extraae.common.tile.TileLevelMaintainer;

public class ContainerLevelMaintainer extends AEBaseContainer {

    private final TileLevelMaintainer tile;

    public TileLevelMaintainer getTile() {
        return tile;
    }

    /**
     * Holds player inventory indices, 0 to 8 for the hotbar and 9 to 35 for the main grid, that
     * bindPlayerInventory makes disabled.
     */
    private final HashSet<Integer> locked = new HashSet<>();

    public HashSet<Integer> getLocked() {
        return locked;
    }

    public ContainerLevelMaintainer(InventoryPlayer ip, TileLevelMaintainer myTile) {
        super(ip, myTile, null);
        tile = myTile;
        bindPlayerInventory(ip, 0, 139);
        // Fake slots 0 to 4 form one column at x 7, from y 24 to 104 in 20-pixel steps.
        for (int i = 0; i < 5; i++) {
            this.func_75146_a(new SlotFake(tile, i, 7, 24 + i * 20));
        }
    }

    @Override
    protected void bindPlayerInventory(InventoryPlayer inventoryPlayer, int offsetX, int offsetY) {

        // Main grid indices run 9 to 35 row by row. Row 1, column 2 gives index 20 at x 50 and y
        // 157, with the 14-pixel indent added here.
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                if (locked.contains(column + row * 9 + 9))
                    this.func_75146_a(new SlotDisabled(inventoryPlayer, column + row * 9 + 9, 14 + column * 18 + offsetX, offsetY + row * 18));
                else this.func_75146_a(new SlotPlayerInv(inventoryPlayer, column + row * 9 + 9, 14 + column * 18 + offsetX, offsetY + row * 18));
            }
        }

        // Hotbar indices 0 to 8 sit 58 pixels below the grid's top, at y 197 for offset 139.
        for (int column = 0; column < 9; ++column) {
            if (locked.contains(column))
                this.func_75146_a(new SlotDisabled(inventoryPlayer, column, 14 + column * 18 + offsetX, 58 + offsetY));
            else this.func_75146_a(new SlotPlayerHotBar(inventoryPlayer, column, 14 + column * 18 + offsetX, 58 + offsetY));
        }
    }
}
