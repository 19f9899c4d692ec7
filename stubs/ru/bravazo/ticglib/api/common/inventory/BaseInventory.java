// Stand-in for TicLib BaseInventory: an inventory of a fixed size that holds stacks and saves them in NBT.
package ru.bravazo.ticglib.api.common.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class BaseInventory implements IInventory {
    private final String name;
    private final ItemStack[] stacks;
    private final int stackLimit;

    public BaseInventory(String name, int size, int stackLimit) {
        this.name = name;
        this.stacks = new ItemStack[size];
        this.stackLimit = stackLimit;
    }

    @Override
    public int func_70302_i_() {
        return stacks.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot >= 0 && slot < stacks.length ? stacks[slot] : null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack s = func_70301_a(slot);
        if (s == null) return null;
        if (s.field_77994_a <= amount) {
            stacks[slot] = null;
            return s;
        }
        ItemStack taken = s.func_77946_l();
        taken.field_77994_a = amount;
        s.field_77994_a -= amount;
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack s = func_70301_a(slot);
        if (s != null) stacks[slot] = null;
        return s;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (slot >= 0 && slot < stacks.length) stacks[slot] = stack != null && stack.field_77994_a <= 0 ? null : stack;
    }

    @Override
    public String func_145825_b() {
        return name;
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return stackLimit;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    // Each stack is saved under its slot number in a compound named key.
    public void writeToNBT(NBTTagCompound nbt, String key) {
        NBTTagCompound items = new NBTTagCompound();
        for (int i = 0; i < stacks.length; i++)
            if (stacks[i] != null) {
                NBTTagCompound s = new NBTTagCompound();
                stacks[i].func_77955_b(s);
                items.func_74782_a(String.valueOf(i), s);
            }
        nbt.func_74782_a(key, items);
    }

    public void readFromNBT(NBTTagCompound nbt, String key) {
        NBTTagCompound items = nbt.func_74775_l(key);
        for (int i = 0; i < stacks.length; i++)
            stacks[i] = items.func_74764_b(String.valueOf(i)) ? ItemStack.func_77949_a(items.func_74775_l(String.valueOf(i))) : null;
    }
}
