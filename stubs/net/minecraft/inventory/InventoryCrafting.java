// Stand-in for Minecraft 1.7.10 InventoryCrafting: a width x height grid of stacks; its container (may be null) hears of changes.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryCrafting implements IInventory {
    private final ItemStack[] stacks;
    private final Container container;

    public InventoryCrafting(Container container, int width, int height) {
        this.container = container;
        stacks = new ItemStack[width * height];
    }

    public int func_70302_i_() { return stacks.length; }

    public ItemStack func_70301_a(int i) { return i < 0 || i >= stacks.length ? null : stacks[i]; }

    public ItemStack func_70298_a(int i, int n) {
        ItemStack s = stacks[i];
        if (s == null) return null;
        ItemStack r = s.field_77994_a <= n ? s : s.func_77979_a(n);
        if (r == s) stacks[i] = null;
        func_70296_d();
        return r;
    }

    public ItemStack func_70304_b(int i) {
        ItemStack s = stacks[i];
        stacks[i] = null;
        return s;
    }

    public void func_70299_a(int i, ItemStack s) {
        stacks[i] = s;
        func_70296_d();
    }

    public String func_145825_b() { return "container.crafting"; }

    public boolean func_145818_k_() { return false; }

    public int func_70297_j_() { return 64; }

    public void func_70296_d() {
        // Notifies the container here, whereas Minecraft's markDirty for this class is empty and
        // only slot changes and removals notify it.
        if (container != null) container.func_75130_a(this);
    }

    public boolean func_70300_a(EntityPlayer player) { return true; }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int i, ItemStack s) { return true; }
}
