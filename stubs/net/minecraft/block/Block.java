// Stand-in for Minecraft 1.7.10 Block (with Forge's tile entity hooks): only what ExtraAE and the other stand-ins call.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import java.util.ArrayList;
import java.util.List;

public class Block {
    public static final SoundType field_149777_j = new SoundType("metal");
    protected final Material field_149764_J;
    protected IIcon field_149761_L;
    protected int field_149786_r = 255;
    protected float field_149782_v, field_149781_w;
    protected SoundType field_149762_H;
    private String unlocalizedName, textureName, harvestTool;
    private int harvestLevel = -1;
    private CreativeTabs tab;

    protected Block(Material material) {
        field_149764_J = material;
    }

    public Block func_149711_c(float hardness) {
        field_149782_v = hardness;
        return this;
    }

    public Block func_149752_b(float resistance) {
        field_149781_w = resistance * 3;
        return this;
    }

    public Block func_149672_a(SoundType sound) {
        field_149762_H = sound;
        return this;
    }

    public void setHarvestLevel(String tool, int level) {
        harvestTool = tool;
        harvestLevel = level;
    }

    public Block func_149663_c(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_149739_a() { return "tile." + unlocalizedName; }

    public Block func_149658_d(String name) {
        textureName = name;
        return this;
    }

    /**
     * Without a texture name this gives MISSING_ICON_BLOCK_ and the unlocalized name; Minecraft
     * also puts the block's id and an underscore between them.
     */
    protected String func_149641_N() { return textureName == null ? "MISSING_ICON_BLOCK_" + unlocalizedName : textureName; }

    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_149708_J() { return tab; }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void func_149666_a(Item item, CreativeTabs tab, List list) { list.add(new ItemStack(item, 1, 0)); }

    public IIcon func_149691_a(int side, int meta) { return field_149761_L; }

    public void func_149651_a(IIconRegister reg) { field_149761_L = reg.func_94245_a(func_149641_N()); }

    public int func_149645_b() { return 0; }

    public boolean func_149662_c() { return true; }

    public boolean func_149686_d() { return true; }

    public int func_149701_w() { return 0; }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hx, float hy, float hz) { return false; }

    public void func_149726_b(World world, int x, int y, int z) {
    }

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
    }

    public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
    }

    public boolean hasTileEntity(int meta) { return this instanceof ITileEntityProvider; }

    public TileEntity createTileEntity(World world, int meta) {
        return this instanceof ITileEntityProvider p ? p.func_149915_a(world, meta) : null;
    }

    public int func_149692_a(int meta) { return 0; }

    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int meta, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<>();
        // Always one item with the damageDropped meta here; Minecraft asks quantityDropped and
        // getItemDropped, so count and item can vary.
        Item item = Item.func_150898_a(this);
        if (item != null) drops.add(new ItemStack(item, 1, func_149692_a(meta)));
        return drops;
    }

    // dropBlockAsItem: the drops become item entities in the world
    public void func_149697_b(World world, int x, int y, int z, int meta, int fortune) {
        // Drops land at the block centre with no side or gamerule check; Minecraft scatters them
        // randomly and spawns them only on the server.
        for (ItemStack s : getDrops(world, x, y, z, meta, fortune)) world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, s));
    }

    public static class SoundType {
        public final String field_150501_a;

        public SoundType(String name) {
            field_150501_a = name;
        }
    }
}
