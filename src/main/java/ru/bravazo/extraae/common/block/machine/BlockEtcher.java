/*
 * Defines the etcher machine block over TileEntityEtcher. The base class receives the name and
 * tile class. These overrides supply the ContainerEtcher on both sides and, on the client, the
 * GuiEtcher, renderer class and model name.
 */
package ru.bravazo.extraae.common.block.machine;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.extraae.common.block.BlockBaseMechanism;
import ru.bravazo.extraae.common.client.gui.GuiEtcher;
import ru.bravazo.extraae.common.client.renderer.BlockRendererEtcher;
import ru.bravazo.extraae.common.container.ContainerEtcher;
import ru.bravazo.extraae.common.tile.machine.TileEntityEtcher;

public class BlockEtcher extends BlockBaseMechanism<TileEntityEtcher, ContainerEtcher, GuiEtcher> {

    public BlockEtcher() {
        // GuiEtcher translates "tile.extraae.blockEtcher.name" for its title, so the two names are
        // kept in step.
        super("extraae.blockEtcher", TileEntityEtcher.class);
        this.func_149658_d("extraae:blockMachine_side");
    }

    @Override
    public ContainerEtcher constructContainer(EntityPlayer player, TileEntityEtcher tileEntity) {
        return new ContainerEtcher(player, tileEntity);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiEtcher constructGui(ContainerEtcher container) {
        return new GuiEtcher(container);
    }

    @SideOnly(Side.CLIENT)
    public @NotNull Class<BlockRendererEtcher> getSpecialRendererClass() {
        return BlockRendererEtcher.class;
    }

    @SideOnly(Side.CLIENT)
    public @NotNull String getModelName() {
        return "blockEtcher";
    }
}
