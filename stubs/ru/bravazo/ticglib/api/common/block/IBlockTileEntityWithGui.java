// Stand-in for TicLib IBlockTileEntityWithGui: a block whose tile gets a container and, on the client, a screen.
package ru.bravazo.ticglib.api.common.block;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.ticglib.api.client.gui.BaseGuiContainer;
import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.ticglib.api.common.tileentity.BaseTileEntity;

public interface IBlockTileEntityWithGui<T extends BaseTileEntity, C extends BaseContainer<T>, G extends BaseGuiContainer> {
    Class<? extends T> tileEntityClass();

    C constructContainer(EntityPlayer player, T tile);

    G constructGui(C container);
}
