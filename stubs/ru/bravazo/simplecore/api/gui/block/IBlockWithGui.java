// Stand-in for SimpleCore IBlockWithGui: a block whose screen GuiManager opens.
package ru.bravazo.simplecore.api.gui.block;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IBlockWithGui<T, C, G> {
    void setGuiId(int guiId);

    int getGuiId();

    T getTileEntityAt(World world, int x, int y, int z);

    C getContainer(EntityPlayer player, World world, int x, int y, int z);

    G getGuiContainer(EntityPlayer player, World world, int x, int y, int z);
}
