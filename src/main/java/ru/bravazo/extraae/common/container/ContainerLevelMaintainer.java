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
     * Player inventory indices listed here get disabled slots; the set is empty when the parent
     * constructor binds the inventory.
     */
    private final HashSet<Integer> locked = new HashSet<>();

    public HashSet<Integer> getLocked() {
        return locked;
    }

    public ContainerLevelMaintainer(InventoryPlayer ip, TileLevelMaintainer myTile) {
        super(ip, myTile, null);
        tile = myTile;
        // Rows start at y=139; the hotbar sits 58 pixels lower.
        bindPlayerInventory(ip, 0, 139);
        for (int i = 0; i < 5; i++) {
            // Five fake slots, 20 pixels apart from y=24.
            this.func_75146_a(new SlotFake(tile, i, 7, 24 + i * 20));
        }
    }

    @Override
    protected void bindPlayerInventory(InventoryPlayer inventoryPlayer, int offsetX, int offsetY) {
        int x;

        for (x = 0; x < 3; ++x) {
            for (int y = 0; y < 9; ++y) {
                // Main inventory indices run from 9 to 35; hotbar indices from 0 to 8.
                if (locked.contains(y + x * 9 + 9))
                    this.func_75146_a(new SlotDisabled(inventoryPlayer, y + x * 9 + 9, 14 + y * 18 + offsetX, offsetY + x * 18));
                else this.func_75146_a(new SlotPlayerInv(inventoryPlayer, y + x * 9 + 9, 14 + y * 18 + offsetX, offsetY + x * 18));
            }
        }

        for (x = 0; x < 9; ++x) {
            if (locked.contains(x))
                this.func_75146_a(new SlotDisabled(inventoryPlayer, x, 14 + x * 18 + offsetX, 58 + offsetY));
            else this.func_75146_a(new SlotPlayerHotBar(inventoryPlayer, x, 14 + x * 18 + offsetX, 58 + offsetY));
        }
    }
}
