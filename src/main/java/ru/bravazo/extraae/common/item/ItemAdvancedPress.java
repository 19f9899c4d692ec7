/*
 * Defines one item with a variant per PressType, where the int passed as itemDamage is used as the
 * enum ordinal. The name string, icon, creative-list entries and ore dictionary names are all
 * derived from that same index. Each loop runs over icons.length, so adding a PressType constant
 * extends them all. Icon lookup clamps high indices to the last variant, but getPressType(int)
 * does not.
 */
package ru.bravazo.extraae.common.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraftforge.oredict.OreDictionary;

public class ItemAdvancedPress extends ItemMods {
    private final IIcon[] icons = new IIcon[PressType.values().length];

    public ItemAdvancedPress() {
        super("advanced_press");
    }

    public String func_77667_c(ItemStack stack) {
        // Built from the constant name: damage 2 gives LAPIS, so "lapis_press". A damage outside
        // 0..3 throws ArrayIndexOutOfBoundsException here.
        return getPressType(stack.func_77960_j()).name().toLowerCase() + "_press";
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int itemDamage) {
        // Damage 7 returns icons[3], the INFINITY icon. A negative damage still throws.
        return getOrLast(icons, itemDamage);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        for (int i = 0; i < icons.length; i++) {
            // Index 0 registers "extraae:press/thaum_press".
            icons[i] = iconRegister.func_94245_a("extraae:press/" + getPressType(i).name().toLowerCase() + "_press");
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tabs, List itemList) {
        // Adds one stack of size 1 per variant and ignores the item and tab arguments.
        for (int i = 0; i < icons.length; i++) {
            ItemStack itemStack = new ItemStack(this, 1, i);
            itemList.add(itemStack);
        }
    }

    public void registerOreDict() {
        for (int i = 0; i < icons.length; i++) {
            // Index 1 is registered under "redstonePress".
            OreDictionary.registerOre(getPressType(i).getOredictName(), new ItemStack(this, 1, i));
        }
    }

    public PressType getPressType(ItemStack itemStack) {
        return getPressType(itemStack.func_77960_j());
    }

    public PressType getPressType(int itemDamage) {
        // No bounds handling: the index must be 0 to 3.
        return PressType.values()[itemDamage];
    }

    /**
     * Constant order is the damage-to-variant mapping, so reordering constants or inserting one
     * before the end remaps existing stacks.
     */
    public enum PressType {
        THAUM("thaumPress"),
        REDSTONE("redstonePress"),
        LAPIS("lapisPress"),
        INFINITY("infinityPress"),
        ;

        private final String oredictName;

        public String getOredictName() {
            return oredictName;
        }

        PressType(String oredictName) {
            this.oredictName = oredictName;
        }
    }
}
