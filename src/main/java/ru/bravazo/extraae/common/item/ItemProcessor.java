/*
 * Defines one item with a variant per ProcessorType, indexed by the damage value as the enum
 * ordinal. The name string and icon path derive from the lowercased constant name, and ore
 * dictionary registration uses each constant's field. All loops run to icons.length, so a new
 * constant is picked up by each of them. Only the icon lookup clamps damage values above the last
 * ordinal.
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

public class ItemProcessor extends ItemMods {
    private final IIcon[] icons = new IIcon[ProcessorType.values().length];

    public ItemProcessor() {
        super("processor");
    }

    public String func_77667_c(ItemStack stack) {
        // Damage 5 is PARALLEL, giving "parallel_processor". Damage outside 0..6 throws
        // ArrayIndexOutOfBoundsException.
        return getProcessorType(stack.func_77960_j()).name().toLowerCase() + "_processor";
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int itemDamage) {
        // Damage 10 is clamped to icons[6], the SPEC icon.
        return getOrLast(icons, itemDamage);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        for (int i = 0; i < icons.length; i++) {
            // Index 0 registers "extraae:processors/thaum_processor".
            icons[i] = iconRegister.func_94245_a("extraae:processors/" + getProcessorType(i).name().toLowerCase() + "_processor");
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tabs, List itemList) {
        // Adds seven size-1 stacks, damage 0 through 6.
        for (int i = 0; i < icons.length; i++) {
            ItemStack itemStack = new ItemStack(this, 1, i);
            itemList.add(itemStack);
        }
    }

    public void registerOreDict() {
        for (int i = 0; i < icons.length; i++) {
            // Index 6 is registered under "specProcessor".
            OreDictionary.registerOre(getProcessorType(i).getOredictName(), new ItemStack(this, 1, i));
        }
    }

    public ProcessorType getProcessorType(ItemStack itemStack) {
        return getProcessorType(itemStack.func_77960_j());
    }

    public ProcessorType getProcessorType(int itemDamage) {
        // The index must be 0 to 6.
        return ProcessorType.values()[itemDamage];
    }

    /**
     * Order fixes the damage-to-processor mapping for existing stacks, so append new constants
     * after SPEC.
     */
    public enum ProcessorType {
        THAUM("thaumicProcessor"),
        LAPIS("lapisProcessor"),
        REDSTONE("redstoneProcessor"),
        GLOWSTONE("glowstoneProcessor"),
        PINK("pinkProcessor"),
        PARALLEL("parallelProcessor"),
        SPEC("specProcessor"),
        ;

        private final String oredictName;

        public String getOredictName() {
            return oredictName;
        }

        ProcessorType(String oredictName) {
            this.oredictName = oredictName;
        }
    }
}
