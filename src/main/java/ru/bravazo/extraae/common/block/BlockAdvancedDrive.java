/*
 * Applied Energistics drive block whose tile is TileAdvancedDrive, paired with ContainerAdvDrive
 * and GuiAdvDrive and drawn by BlockRendererAdvancedDrive. It replaces the inherited click
 * handling: instead of the guiId path, it opens ExtraAERegistry's advanced-drive GUI through AE's
 * Platform.openGUI and passes the clicked side.
 */
package ru.bravazo.extraae.common.block;

import appeng.util.Platform;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.extraae.ExtraAERegistry;
import ru.bravazo.extraae.common.client.gui.GuiAdvDrive;
import ru.bravazo.extraae.common.client.renderer.BlockRendererAdvancedDrive;
import ru.bravazo.extraae.common.container.ContainerAdvDrive;
import ru.bravazo.extraae.common.tile.TileAdvancedDrive;

public class BlockAdvancedDrive extends BlockAEBaseTileEntity<TileAdvancedDrive, ContainerAdvDrive, GuiAdvDrive> {

    public BlockAdvancedDrive(){
        // The first base constructor keeps this string unprefixed as the registration name.
        super("tile.extraae.blockAdvancedDrive", TileAdvancedDrive.class);
        func_149658_d("extraae:drive/blockAdvancedDrive");
        func_149663_c("extraae.blockAdvancedDrive");
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected BlockRendererAdvancedDrive getRenderer() {
        return new BlockRendererAdvancedDrive();
    }

    @Override
    public ContainerAdvDrive constructContainer(EntityPlayer player, TileAdvancedDrive tileEntity) {
        return new ContainerAdvDrive(player.field_71071_by,tileEntity);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiAdvDrive constructGui(EntityPlayer player, TileAdvancedDrive tileEntity) {
        return new GuiAdvDrive(player.field_71071_by,tileEntity);
    }

    @Override
    public boolean onActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Unlike the base handler, this returns false when no TileAdvancedDrive is found. When one
        // is found it returns true on both sides, and the GUI opens only where Platform.isServer()
        // holds.
        if (player.func_70093_af()) return false;

        TileAdvancedDrive tile = getTileEntity(world,x,y,z);
        if (tile != null){
            if (Platform.isServer()){
                Invoke.server(() -> {
                    Platform.openGUI(player, tile, ForgeDirection.getOrientation(side), ExtraAERegistry.getGuiAdvMeDrive());
                });
            }
            return true;
        }
        return false;
    }
}
