/*
 * Defines one item with a variant per PrintType, selected by the damage value used as the enum
 * ordinal. The name string and icon path come from the lowercased constant name, and the ore name
 * comes from the constant's field. Every per-variant loop uses icons.length, so all ten variants
 * are listed and registered. Each BASE_ constant directly precedes its matching plain constant, so
 * contours take even damage values and prints take odd ones.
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

public class ItemPrint extends ItemMods {
    private final IIcon[] icons = new IIcon[PrintType.values().length];

    public ItemPrint() {
        super("print");
    }

    public String func_77667_c(ItemStack stack) {
        // Damage 5 is REDSTONE, giving "redstone_print". Anything outside 0..9 throws
        // ArrayIndexOutOfBoundsException.
        return getPrintType(stack.func_77960_j()).name().toLowerCase() + "_print";
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int itemDamage) {
        // Damage 15 is clamped to icons[9], the PINK icon.
        return getOrLast(icons, itemDamage);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        for (int i = 0; i < icons.length; i++) {
            // Index 6 registers "extraae:print/base_glowstone_print".
            icons[i] = iconRegister.func_94245_a("extraae:print/" + getPrintType(i).name().toLowerCase() + "_print");
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tabs, List itemList) {
        // One size-1 stack per variant, contour before print for each pair.
        for (int i = 0; i < icons.length; i++) {
            ItemStack itemStack = new ItemStack(this, 1, i);
            itemList.add(itemStack);
        }
    }

    public void registerOreDict() {
        for (int i = 0; i < icons.length; i++) {
            // Index 0 registers "thaumicContour", index 1 registers "thaumicPrint".
            OreDictionary.registerOre(getPrintType(i).getOredictName(), new ItemStack(this, 1, i));
        }
    }

    public PrintType getPrintType(ItemStack itemStack) {
        return getPrintType(itemStack.func_77960_j());
    }

    public PrintType getPrintType(int itemDamage) {
        // Valid range is 0 to 9, unclamped.
        return PrintType.values()[itemDamage];
    }

    /**
     * Ordinals are persisted as damage, so new pairs should be appended after PINK.
     */
    public enum PrintType {
        BASE_THAUM("thaumicContour"),
        THAUM("thaumicPrint"),
        BASE_LAPIS("lapisContour"),
        LAPIS("lapisPrint"),
        BASE_REDSTONE("redstoneContour"),
        REDSTONE("redstonePrint"),
        BASE_GLOWSTONE("glowstoneContour"),
        GLOWSTONE("glowstonePrint"),
        BASE_PINK("pinkContour"),
        PINK("pinkPrint"),
        ;

        private final String oredictName;

        public String getOredictName() {
            return oredictName;
        }

        PrintType(String oredictName) {
            this.oredictName = oredictName;
        }
    }
}
