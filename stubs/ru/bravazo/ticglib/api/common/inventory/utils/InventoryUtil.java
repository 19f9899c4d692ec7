// Stand-in for TicLib InventoryUtil: only what ExtraAE calls.
package ru.bravazo.ticglib.api.common.inventory.utils;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public final class InventoryUtil {
    // Same item and damage.
    public static boolean isStackEqual(ItemStack a, ItemStack b) {
        return a != null && b != null && a.func_77969_a(b);
    }

    // True when slots [from, to) of the inventory hold every wanted stack, counting equal stacks together.
    public static boolean contains(IInventory inventory, ItemStack[] wanted, int from, int to) {
        to = Math.min(to, inventory.func_70302_i_());
        for (ItemStack w : wanted) {
            if (w == null) continue;
            int need = 0, have = 0;
            for (ItemStack o : wanted) if (isStackEqual(w, o)) need += o.field_77994_a;
            for (int i = from; i < to; i++) {
                ItemStack s = inventory.func_70301_a(i);
                if (isStackEqual(w, s)) have += s.field_77994_a;
            }
            if (have < need) return false;
        }
        return true;
    }
}
