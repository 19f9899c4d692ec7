/*
 * Defines one item with a variant per MaterialType, keyed by damage value as the enum ordinal. The
 * unlocalized-style name string and icon path both come from the lowercased constant name, while
 * ore dictionary names come from each constant's own field. Loops run over icons.length, so every
 * variant is registered and listed. Icon lookup falls back to the last variant for high damage
 * values, but type lookup throws for anything outside the enum.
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

public class ItemMaterial extends ItemMods {
    private final IIcon[] icons = new IIcon[MaterialType.values().length];

    public ItemMaterial() {
        super("material");
    }

    public String func_77667_c(ItemStack stack) {
        // Damage 10 is COREx16, which lowercases to "corex16_material". Damage outside 0..14
        // throws ArrayIndexOutOfBoundsException.
        return getMaterialType(stack.func_77960_j()).name().toLowerCase() + "_material";
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int itemDamage) {
        // Damage 20 is clamped to icons[14], the STEEL_PROCESS_INGOT icon. Negative values still
        // throw.
        return getOrLast(icons, itemDamage);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        for (int i = 0; i < icons.length; i++) {
            // Index 4 registers "extraae:materials/machine_core_material".
            icons[i] = iconRegister.func_94245_a("extraae:materials/" + getMaterialType(i).name().toLowerCase() + "_material");
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tabs, List itemList) {
        // Adds fifteen size-1 stacks, damage 0 through 14.
        for (int i = 0; i < icons.length; i++) {
            ItemStack itemStack = new ItemStack(this, 1, i);
            itemList.add(itemStack);
        }
    }

    public void registerOreDict() {
        for (int i = 0; i < icons.length; i++) {
            // Ore names differ from constant names: MACHINE_CORE is registered as
            // "fluixLogicUnit".
            OreDictionary.registerOre(getMaterialType(i).getOredictName(), new ItemStack(this, 1, i));
        }
    }

    public MaterialType getMaterialType(ItemStack itemStack) {
        return getMaterialType(itemStack.func_77960_j());
    }

    public MaterialType getMaterialType(int itemDamage) {
        // Expects 0 to 14.
        return MaterialType.values()[itemDamage];
    }

    /**
     * Damage values are these ordinals, so inserting before STEEL_PROCESS_INGOT or reordering
     * shifts what existing stacks become.
     */
    public enum MaterialType {
        SILICON("silicon"),
        QUARTZ_ENRICHED_IRON("ironQuartz"),
        COAL_DUST("coalDust"),
        FLUIX_STEEL("ironFluix"),
        MACHINE_CORE("fluixLogicUnit"),
        SPACE_GEM("resonatingCrystal"),
        COREx1("specCore1"),
        COREx2("specCore2"),
        COREx4("specCore4"),
        COREx8("specCore8"),
        COREx16("specCore16"),
        COREx32("specCore32"),
        COREx64("specCore64"),

        STEEL_PROCESS_DUST("fluixComplex"),
        STEEL_PROCESS_INGOT("fluixSteel"),
        ;

        private final String oredictName;

        public String getOredictName() {
            return oredictName;
        }

        MaterialType(String oredictName) {
            this.oredictName = oredictName;
        }
    }
}
