// Stand-in for Minecraft 1.7.10 Items: the iron ingot (a plain item for storage and crafting).
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151042_j = new Item().func_77655_b("ingotIron");

    static {
        Item.REGISTRY.add(field_151042_j);
    }
}
