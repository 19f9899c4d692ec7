// Stand-in for NEI's PositionedStack: a stack (with its permutations) shown at x,y on a recipe page.
package codechicken.nei;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public class PositionedStack {
    public int relx, rely;
    public ItemStack[] items;
    public ItemStack item;

    public PositionedStack(Object object, int x, int y) {
        // Wildcard stacks stay unexpanded until generatePermutations is called, whereas NEI's
        // three-argument constructor expands them itself; a List argument fails the cast here,
        // where NEI accepts it.
        items = object instanceof ItemStack[] a ? a.clone() : new ItemStack[]{(ItemStack) object};
        item = items[0];
        relx = x;
        rely = y;
    }

    // Expands wildcard-damage (32767) stacks into the item's sub-types.
    public void generatePermutations() {
        List<ItemStack> list = new ArrayList<>();
        for (ItemStack s : items) {
            if (s == null) continue;
            if (s.func_77960_j() != 32767) list.add(s);
            else s.func_77973_b().func_150895_a(s.func_77973_b(), null, list);
        }
        if (!list.isEmpty()) item = (items = list.toArray(new ItemStack[0]))[0];
    }

    public boolean contains(ItemStack stack) {
        for (ItemStack s : items) if (matches(s, stack)) return true;
        return false;
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a != null && b != null && a.func_77973_b() == b.func_77973_b()
                && (a.func_77960_j() == b.func_77960_j() || a.func_77960_j() == 32767 || b.func_77960_j() == 32767);
    }
}
