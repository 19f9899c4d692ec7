package ru.bravazo.extraae.test;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** What a player does in the stand-in world: place a block, right-click it, look at the screen, let time pass. */
public final class Play {
    private Play() {
    }

    /** The player right-clicks the top of the block below (x, y, z) with the block's item; returns the placed tile. */
    @SuppressWarnings("unchecked")
    public static <T extends TileEntity> T place(World world, EntityPlayer player, Block block, int meta, int x, int y, int z) {
        ItemStack stack = new ItemStack(block, 1, meta);
        ((ItemBlock) stack.func_77973_b()).func_77648_a(stack, player, world, x, y - 1, z, 1, 0.5F, 1, 0.5F);
        // The unchecked cast fails only in the caller if the tile there is not a T.
        return (T) world.func_147438_o(x, y, z);
    }

    public static boolean click(World world, EntityPlayer player, int x, int y, int z) {
        return world.func_147439_a(x, y, z).func_149727_a(world, x, y, z, player, 1, 0.5F, 0.5F, 0.5F);
    }

    public static GuiScreen screen() {
        return Minecraft.func_71410_x().field_71462_r;
    }

    /** Draws the open screen with the mouse at (x, y) and returns what its font drew. */
    public static String draw(int x, int y) {
        GuiScreen screen = screen();
        // Cleared first so only text from this frame is returned.
        Minecraft.func_71410_x().field_71466_p.drawn.clear();
        screen.func_73863_a(x, y, 0);
        return String.join("\n", Minecraft.func_71410_x().field_71466_p.drawn);
    }

    public static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) world.func_72835_b();
    }

    /** A save and a load: the tile's NBT read back into a new tile put in its place. */
    @SuppressWarnings("unchecked")
    public static <T extends TileEntity> T reload(T tile) {
        NBTTagCompound tag = new NBTTagCompound();
        tile.func_145841_b(tag);
        T copy = (T) TileEntity.func_145827_c(tag);
        // The copy replaces the tile at its coordinates; after this the old tile is no longer the
        // one in the world.
        tile.field_145850_b.func_147455_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, copy);
        return copy;
    }
}
