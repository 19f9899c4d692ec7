// Stand-in for Minecraft 1.7.10 Blocks: air, the natural blocks ExtraAE names, and log, planks and chest for crafting and output.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class Blocks {
    public static final Block field_150350_a = new Block(Material.field_151579_a) {}.func_149663_c("air");
    public static final Block field_150348_b = vanilla("stone"), field_150349_c = vanilla("grass"), field_150346_d = vanilla("dirt"),
            field_150347_e = vanilla("stonebrick"), field_150354_m = vanilla("sand"), field_150351_n = vanilla("gravel"),
            field_150364_r = vanilla("log"), field_150344_f = vanilla("wood");
    public static final Block field_150486_ae = register(new BlockContainer(Material.field_151575_d) {
        public TileEntity func_149915_a(World world, int meta) { return new TileEntityChest(); }
    }.func_149663_c("chest"));

    private static Block vanilla(String name) {
        // Every block here shares one material, while in Minecraft grass, dirt, sand, gravel, logs
        // and planks each have a material of their own.
        return register(new Block(Material.field_151576_e) {}.func_149663_c(name));
    }

    private static Block register(Block b) {
        Item.REGISTRY.add(new ItemBlock(b));
        return b;
    }
}
