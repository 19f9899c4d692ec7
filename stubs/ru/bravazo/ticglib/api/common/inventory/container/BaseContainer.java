// Stand-in for TicLib BaseContainer: a container over a TicLib tile with the player's inventory bound below it.
package ru.bravazo.ticglib.api.common.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.bravazo.ticglib.api.common.tileentity.BaseTileEntity;

public class BaseContainer<T extends BaseTileEntity> extends Container {
    private final T tileEntity;

    public BaseContainer(EntityPlayer player, T tileEntity) {
        this.tileEntity = tileEntity;
    }

    public T getTileEntity() {
        return tileEntity;
    }

    // Player slots 9..35 in three rows from (x, y), hotbar 0..8 at (x, hotbarY), 18 px apart.
    public void bindPlayerInventory(InventoryPlayer inventory, int x, int y, int hotbarY) {
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) func_75146_a(new Slot(inventory, col + row * 9 + 9, x + col * 18, y + row * 18));
        for (int col = 0; col < 9; col++) func_75146_a(new Slot(inventory, col, x + col * 18, hotbarY));
    }

    public Slot addSpecialSlot(Slot slot) {
        return func_75146_a(slot);
    }

    // Shift-click: the player's 36 slots (bound first) move into the tile's slots, the tile's into the player's.
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        ItemStack s = slot.func_75211_c();
        if (s == null) return null;
        ItemStack copy = s.func_77946_l();
        if (!(index < 36 ? func_75135_a(s, 36, field_75151_b.size(), false) : func_75135_a(s, 0, 36, true))) return null;
        if (s.field_77994_a == 0) slot.func_75215_d(null);
        else slot.func_75218_e();
        return copy;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return tileEntity.func_70300_a(player);
    }
}
