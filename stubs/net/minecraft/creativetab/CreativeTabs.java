// Stand-in for Minecraft 1.7.10 CreativeTabs: a tab lists the sub-items of its items in registration order.
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import java.util.List;

public abstract class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    public abstract Item func_78016_d();

    public ItemStack func_151244_d() { return new ItemStack(func_78016_d(), 1, 0); }

    public boolean hasSearchBar() { return false; }

    @SuppressWarnings("rawtypes")
    public void func_78018_a(List list) {
        for (Item item : Item.REGISTRY) if (item.func_77640_w() == this) item.func_150895_a(item, this, list);
    }
}
