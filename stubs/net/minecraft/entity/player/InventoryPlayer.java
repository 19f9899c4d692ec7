// Stand-in for Minecraft 1.7.10 InventoryPlayer: 36 main slots, 4 armour slots and the stack held by the mouse.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public final ItemStack[] field_70462_a = new ItemStack[36], field_70460_b = new ItemStack[4];
    private ItemStack held;

    public InventoryPlayer(EntityPlayer player) {
    }

    public ItemStack func_70445_o() { return held; }

    public void func_70437_b(ItemStack s) { held = s; }

    // merges into matching stacks first, then empty slots; what does not fit stays in the stack
    public boolean func_70441_a(ItemStack s) {
        if (s == null || s.field_77994_a <= 0) return false;
        int before = s.field_77994_a;
        for (int pass = 0; pass < 2 && s.field_77994_a > 0; pass++)
            for (int i = 0; i < 36 && s.field_77994_a > 0; i++) {
                ItemStack t = field_70462_a[i];
                if (pass == 0 && t != null && t.func_77969_a(s) && ItemStack.func_77970_a(t, s)) {
                    int n = Math.min(s.field_77994_a, Math.min(t.func_77976_d(), 64) - t.field_77994_a);
                    if (n > 0) {
                        t.field_77994_a += n;
                        s.field_77994_a -= n;
                    }
                } else if (pass == 1 && t == null) {
                    field_70462_a[i] = s.func_77979_a(Math.min(s.field_77994_a, s.func_77976_d()));
                }
            }
        // No creative-mode case here; Minecraft empties the stack and returns true for a creative
        // player even when nothing fits.
        return s.field_77994_a < before;
    }

    private ItemStack[] arr(int i) { return i < 36 ? field_70462_a : field_70460_b; }

    public int func_70302_i_() { return 40; }

    public ItemStack func_70301_a(int i) { return arr(i)[i % 36]; }

    public ItemStack func_70298_a(int i, int n) {
        ItemStack s = func_70301_a(i);
        if (s == null) return null;
        if (s.field_77994_a <= n) {
            arr(i)[i % 36] = null;
            return s;
        }
        return s.func_77979_a(n);
    }

    public ItemStack func_70304_b(int i) {
        ItemStack s = func_70301_a(i);
        arr(i)[i % 36] = null;
        return s;
    }

    public void func_70299_a(int i, ItemStack s) { arr(i)[i % 36] = s; }

    public String func_145825_b() { return "container.inventory"; }

    public boolean func_145818_k_() { return false; }

    public int func_70297_j_() { return 64; }

    public void func_70296_d() {
    }

    /**
     * Always true here; Minecraft refuses a dead player or one more than 8 blocks from the
     * inventory's owner.
     */
    public boolean func_70300_a(EntityPlayer player) { return true; }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int i, ItemStack s) { return true; }
}
