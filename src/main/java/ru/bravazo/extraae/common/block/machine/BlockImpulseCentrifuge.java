/*
 * Defines the impulse centrifuge machine block. It binds BlockBaseMechanism to
 * TileEntityImpulseCentrifuge, ContainerImpulseCentrifuge and GuiImpulseCentrifuge. The container
 * factory runs on both sides. The GUI factory, renderer class and model name exist only on the
 * client.
 */
package ru.bravazo.extraae.common.block.machine;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.extraae.common.block.BlockBaseMechanism;
import ru.bravazo.extraae.common.client.gui.GuiImpulseCentrifuge;
import ru.bravazo.extraae.common.client.renderer.BlockRendererImpulseCentrifuge;
import ru.bravazo.extraae.common.container.ContainerImpulseCentrifuge;
import ru.bravazo.extraae.common.tile.machine.TileEntityImpulseCentrifuge;

public class BlockImpulseCentrifuge extends BlockBaseMechanism<TileEntityImpulseCentrifuge, ContainerImpulseCentrifuge, GuiImpulseCentrifuge> {

    public BlockImpulseCentrifuge() {
        // The tile class given here is the type the base class hands to constructContainer as
        // tileEntity.
        super("extraae.blockImpulseCentrifuge", TileEntityImpulseCentrifuge.class);
        this.func_149658_d("extraae:blockMachine_side");
    }

    @Override
    public ContainerImpulseCentrifuge constructContainer(EntityPlayer player, TileEntityImpulseCentrifuge tileEntity) {
        return new ContainerImpulseCentrifuge(player, tileEntity);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiImpulseCentrifuge constructGui(ContainerImpulseCentrifuge container) {
        return new GuiImpulseCentrifuge(container);
    }

    @SideOnly(Side.CLIENT)
    public @NotNull Class<BlockRendererImpulseCentrifuge> getSpecialRendererClass() {
        return BlockRendererImpulseCentrifuge.class;
    }

    @SideOnly(Side.CLIENT)
    public @NotNull String getModelName() {
        return "blockImpulseCentrifuge";
    }
}
