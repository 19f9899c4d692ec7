// Stand-in for Minecraft 1.7.10 Item: only what ExtraAE and the other stand-ins call.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

import java.util.*;

public class Item {
    /**
     * Block items and plain items share one id sequence; in Minecraft an item block's id equals
     * its block's id.
     */
    public static final List<Item> REGISTRY = new ArrayList<>();
    static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();
    private String unlocalizedName, iconString;
    private int maxStackSize = 64;
    private boolean hasSubtypes;
    private CreativeTabs tab;
    protected IIcon field_77791_bV;

    // ids count from 1 in registration order: id 0 is no item
    public static int func_150891_b(Item item) { return REGISTRY.indexOf(item) + 1; }

    public static Item func_150899_d(int id) { return id > 0 && id <= REGISTRY.size() ? REGISTRY.get(id - 1) : null; }

    public static Item func_150898_a(Block block) { return BLOCK_ITEMS.get(block); }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_77658_a() { return "item." + unlocalizedName; }

    public String func_77667_c(ItemStack stack) { return func_77658_a(); }

    public String func_77653_i(ItemStack stack) { return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim(); }

    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    public int func_77639_j() { return maxStackSize; }

    public Item func_77627_a(boolean b) {
        hasSubtypes = b;
        return this;
    }

    public int func_77647_b(int damage) { return 0; }

    public Item func_111206_d(String name) {
        iconString = name;
        return this;
    }

    protected String func_111208_A() { return iconString == null ? "MISSING_ICON_ITEM_" + unlocalizedName : iconString; }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_77640_w() { return tab; }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void func_150895_a(Item item, CreativeTabs tab, List list) { list.add(new ItemStack(item, 1, 0)); }

    public IIcon func_77617_a(int damage) { return field_77791_bV; }

    public void func_94581_a(IIconRegister reg) { field_77791_bV = reg.func_94245_a(func_111208_A()); }
}
