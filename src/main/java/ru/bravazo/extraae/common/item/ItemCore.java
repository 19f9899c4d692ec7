/*
 * Defines one item with a variant per CoreType, using the damage value as the enum ordinal for the
 * name string, icon, creative-list entries and ore dictionary registration. Every loop is bounded
 * by icons.length, which equals the number of constants, so these stay in step when the enum
 * changes. Only icon lookup tolerates damage values past the last constant.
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

public class ItemCore extends ItemMods {
    private final IIcon[] icons = new IIcon[CoreType.values().length];

    public ItemCore() {
        super("core");
    }

    public String func_77667_c(ItemStack stack) {
        // Damage 8 maps to BASE_LAPIS, giving "base_lapis_core". Values outside 0..9 throw
        // ArrayIndexOutOfBoundsException.
        return getCoreType(stack.func_77960_j()).name().toLowerCase() + "_core";
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int itemDamage) {
        // Damage 12 is clamped to icons[9], the BASE_REDSTONE icon.
        return getOrLast(icons, itemDamage);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        for (int i = 0; i < icons.length; i++) {
            // Icon paths reuse the lowercased constant name under "extraae:cores/".
            icons[i] = iconRegister.func_94245_a("extraae:cores/" + getCoreType(i).name().toLowerCase() + "_core");
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tabs, List itemList) {
        // One size-1 stack per variant, in ordinal order.
        for (int i = 0; i < icons.length; i++) {
            ItemStack itemStack = new ItemStack(this, 1, i);
            itemList.add(itemStack);
        }
    }

    public void registerOreDict() {
        for (int i = 0; i < icons.length; i++) {
            // Ore names come from the constant's field, not its name: index 1 registers
            // "logicCore".
            OreDictionary.registerOre(getCoreType(i).getOredictName(), new ItemStack(this, 1, i));
        }
    }

    public CoreType getCoreType(ItemStack itemStack) {
        return getCoreType(itemStack.func_77960_j());
    }

    public CoreType getCoreType(int itemDamage) {
        // The index must be 0 to 9, with no clamping.
        return CoreType.values()[itemDamage];
    }

    /**
     * The ordinal is stored in stacks, so new constants belong at the end.
     */
    public enum CoreType {
        SILICON("siliconCore"),
        LOGIC("logicCore"),
        CALC("calcCore"),
        ENGINEER("engineerCore"),
        THAUM("thaumCore"),
        LAPIS("lapisCore"),
        REDSTONE("redstoneCore"),
        INFINITY("infinityCore"),
        BASE_LAPIS("lapisBasedCore"),
        BASE_REDSTONE("redstoneBasedCore"),
        ;

        private final String oredictName;

        public String getOredictName() {
            return oredictName;
        }

        CoreType(String oredictName) {
            this.oredictName = oredictName;
        }
    }
}
