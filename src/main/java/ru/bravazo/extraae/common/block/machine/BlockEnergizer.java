/*
 * Defines the energizer machine block in the same way as the other machines here. The generic
 * arguments tie TileEntityEnergizer to ContainerEnergizer and GuiEnergizer. The server-safe
 * override builds the container. The client-only members build the GUI and return the renderer
 * class and model name.
 */
package ru.bravazo.extraae.common.block.machine;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.extraae.common.block.BlockBaseMechanism;
import ru.bravazo.extraae.common.client.gui.GuiEnergizer;
import ru.bravazo.extraae.common.client.renderer.BlockRendererEnergizer;
import ru.bravazo.extraae.common.container.ContainerEnergizer;
import ru.bravazo.extraae.common.tile.machine.TileEntityEnergizer;

public class BlockEnergizer extends BlockBaseMechanism<TileEntityEnergizer, ContainerEnergizer, GuiEnergizer> {

    public BlockEnergizer() {
        // GuiEnergizer looks up "tile.extraae.blockEnergizer.name" for its title, so this name and
        // that key must change together.
        super("extraae.blockEnergizer", TileEntityEnergizer.class);
        // Each of the four machine blocks here passes the same "extraae:blockMachine_side" string
        // to func_149658_d.
        this.func_149658_d("extraae:blockMachine_side");
    }

    @Override
    public ContainerEnergizer constructContainer(EntityPlayer player, TileEntityEnergizer tileEntity) {
        return new ContainerEnergizer(player, tileEntity);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiEnergizer constructGui(ContainerEnergizer container) {
        return new GuiEnergizer(container);
    }

    @SideOnly(Side.CLIENT)
    public @NotNull Class<BlockRendererEnergizer> getSpecialRendererClass() {
        return BlockRendererEnergizer.class;
    }

    @SideOnly(Side.CLIENT)
    public @NotNull String getModelName() {
        return "blockEnergizer";
    }
}
