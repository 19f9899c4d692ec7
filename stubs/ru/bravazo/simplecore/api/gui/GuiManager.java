// Stand-in for SimpleCore GuiManager: the mod's FML GUI handler; builds the container and screen of the block at the position.
package ru.bravazo.simplecore.api.gui;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.gui.block.IBlockWithGui;
import ru.bravazo.ticglib.api.common.block.IBlockTileEntityWithGui;
import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.ticglib.api.common.tileentity.BaseTileEntity;

@SuppressWarnings({"rawtypes", "unchecked"})
public class GuiManager implements IGuiHandler {
    private int count;

    // Registers itself with FML for the mod on the first block; IBlockWithGui blocks get their id.
    public void register(Object mod, Block block) {
        if (count == 0) NetworkRegistry.INSTANCE.registerGuiHandler(mod, this);
        if (block instanceof IBlockWithGui g) g.setGuiId(count);
        count++;
    }

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        Block block = world.func_147439_a(x, y, z);
        if (block instanceof IBlockWithGui g) return g.getContainer(player, world, x, y, z);
        TileEntity tile = world.func_147438_o(x, y, z);
        if (block instanceof IBlockTileEntityWithGui g && g.tileEntityClass().isInstance(tile)) return g.constructContainer(player, (BaseTileEntity) tile);
        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        Block block = world.func_147439_a(x, y, z);
        if (block instanceof IBlockWithGui g) return g.getGuiContainer(player, world, x, y, z);
        Object container = getServerGuiElement(id, player, world, x, y, z);
        return container == null ? null : ((IBlockTileEntityWithGui) block).constructGui((BaseContainer) container);
    }
}
