// Stand-in for TicLib BaseTileEntity: a tile with a sided inventory, a tick hook and custom NBT hooks.
package ru.bravazo.ticglib.api.common.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import ru.bravazo.ticglib.api.common.inventory.BaseInventory;

public abstract class BaseTileEntity extends TileEntity implements ISidedInventory {
    private final BaseInventory inventory;

    public BaseTileEntity(String invName, int invSize, int invStackLimit) {
        inventory = new BaseInventory(invName, invSize, invStackLimit);
    }

    // updateEntity: every tick of the world reaches processCommonTick.
    @Override
    public void func_145845_h() {
        processCommonTick();
    }

    protected void processCommonTick() {
    }

    public void writeCustomNBT(NBTTagCompound nbt) {
    }

    public void readCustomNBT(NBTTagCompound nbt) {
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        inventory.writeToNBT(nbt, "Items");
        writeCustomNBT(nbt);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        inventory.readFromNBT(nbt, "Items");
        readCustomNBT(nbt);
    }

    @Override
    public int func_70302_i_() {
        return inventory.func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return inventory.func_70301_a(slot);
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        return inventory.func_70298_a(slot, amount);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return inventory.func_70304_b(slot);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        inventory.func_70299_a(slot, stack);
    }

    @Override
    public String func_145825_b() {
        return inventory.func_145825_b();
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return inventory.func_70297_j_();
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return field_145850_b == null || field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this
                && player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }
}
