/*
 * Defines the aggregator machine block by binding BlockBaseMechanism to the TileEntityAggregator,
 * ContainerAggregator and GuiAggregator types. The constructor gives the base class an unlocalized
 * name and the tile class. The overrides build the container for a player on either side. On the
 * client only, they wrap that container in the GUI and name the renderer class and model used to
 * draw the block.
 */
package ru.bravazo.extraae.common.block.machine;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.extraae.common.block.BlockBaseMechanism;
import ru.bravazo.extraae.common.client.gui.GuiAggregator;
import ru.bravazo.extraae.common.client.renderer.BlockRendererAggregator;
import ru.bravazo.extraae.common.container.ContainerAggregator;
import ru.bravazo.extraae.common.tile.machine.TileEntityAggregator;

public class BlockAggregator extends BlockBaseMechanism<TileEntityAggregator, ContainerAggregator, GuiAggregator> {
    public BlockAggregator() {
        // "extraae.blockAggregator" matches the "tile.extraae.blockAggregator.name" key that
        // GuiAggregator translates for its title.
        super("extraae.blockAggregator", TileEntityAggregator.class);
        this.func_149658_d("extraae:blockMachine_side");
    }

    @Override
    public ContainerAggregator constructContainer(EntityPlayer player, TileEntityAggregator tileEntity) {
        return new ContainerAggregator(player, tileEntity);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiAggregator constructGui(ContainerAggregator container) {
        return new GuiAggregator(container);
    }

    @SideOnly(Side.CLIENT)
    public @NotNull Class<BlockRendererAggregator> getSpecialRendererClass() {
        return BlockRendererAggregator.class;
    }

    @SideOnly(Side.CLIENT)
    public @NotNull String getModelName() {
        return "blockAggregator";
    }
}
