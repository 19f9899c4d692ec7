/*
 * Applied Energistics export-interface block built in variants keyed by an integer multiplier,
 * which feeds its registration name, unlocalized name, texture path and every tile it creates.
 * Besides the main texture it registers three extra icons, for status lights, alternate and
 * alternate arrow, derived from the texture name and exposed through getters. A click opens
 * ExtraAERegistry's interface GUI on the server, and custom rotation sets the tile's side.
 */
package ru.bravazo.extraae.common.block;

import appeng.api.util.IOrientable;
import appeng.block.AEBaseItemBlock;
import appeng.block.AEBaseTileBlock;
import appeng.core.features.AEFeature;
import appeng.util.Platform;

import java.util.EnumSet;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.extraae.ExtraAERegistry;
import ru.bravazo.extraae.common.client.renderer.BlockRenderExportInterface;
import ru.bravazo.extraae.common.tile.TileExportInterface;
import ru.bravazo.simplecore.api.block.IHasItemBlock;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;

public class BlockExportInterface extends AEBaseTileBlock implements IHasRegistrationName, IHasItemBlock<AEBaseItemBlock> {

    public IIcon getIconStatusLights() {
        return iconStatusLights;
    }

    private IIcon iconStatusLights;

    public IIcon getIconAlternate() {
        return iconAlternate;
    }

    private IIcon iconAlternate;

    public IIcon getIconAlternateArrow() {
        return iconAlternateArrow;
    }

    private IIcon iconAlternateArrow;

    private final String registrationName;

    public String getRegistrationName() {
        return registrationName;
    }

    public int getMultiplier() {
        return multiplier;
    }

    /**
     * Fixed per block instance; for example, multiplier 2 gives the registration name
     * tile.extraae.blockExportInterfaceX2 and tiles built with 2.
     */
    private final int multiplier;

    public BlockExportInterface(int multiplier) {
        super(Material.field_151573_f);
        registrationName = "tile.extraae.blockExportInterfaceX"+multiplier;
        // TileExportInterface is the registered class, but createTileEntity builds each instance
        // itself so it can pass the multiplier in.
        this.setTileEntity(TileExportInterface.class);
        this.setFeature(EnumSet.of(AEFeature.Core));
        this.func_149663_c("extraae.blockExportInterfaceX"+multiplier);
        this.func_149658_d("extraae:export_interface/blockExportInterfaceX"+multiplier);
        this.multiplier = multiplier;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new TileExportInterface(multiplier);
    }

    @Override
    public void func_149651_a(IIconRegister reg) {
        super.func_149651_a(reg);
        // Each name inserts a word before the X2 or X4 in the func_149641_N string, so a name
        // ending in blockExportInterfaceX4 becomes blockExportInterfaceStatusLightsX4. For a
        // multiplier other than 2 or 4, neither replace matches and the unchanged name is
        // registered.
        iconStatusLights = reg.func_94245_a(this.func_149641_N().replace("X2", "StatusLightsX2").replace("X4", "StatusLightsX4"));
        iconAlternate = reg.func_94245_a(this.func_149641_N().replace("X2", "AlternateX2").replace("X4", "AlternateX4"));
        iconAlternateArrow = reg.func_94245_a(this.func_149641_N().replace("X2", "AlternateArrowX2").replace("X4", "AlternateArrowX4"));
    }

    @Override
    public boolean onActivated(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Returns false for a func_70093_af click and when no TileExportInterface is found.
        // Otherwise it returns true on both sides, and Platform.openGUI runs only where
        // Platform.isServer() holds, with the clicked side passed as a ForgeDirection.
        if (player.func_70093_af()) {
            return false;
        } else {
            TileExportInterface tile = getTileEntity(world, posX, posY, posZ);
            if (tile != null) {
                if (Platform.isServer()) {
                    Platform.openGUI(player, tile, ForgeDirection.getOrientation(side), ExtraAERegistry.getGuiInterface());
                }

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returning true pairs with customRotateBlock, which passes the rotation axis to the tile.
     */
    protected boolean hasCustomRotation() {
        return true;
    }

    protected void customRotateBlock(IOrientable rotatable, ForgeDirection axis) {
        // Any IOrientable that is not a TileExportInterface is left unchanged.
        if (rotatable instanceof TileExportInterface) {
            ((TileExportInterface) rotatable).setSide(axis);
        }

    }

    @Override
    protected BlockRenderExportInterface getRenderer() {
        return new BlockRenderExportInterface();
    }

    @Override
    @NotNull
    public Class<AEBaseItemBlock> getItemClass() {
        return AEBaseItemBlock.class;
    }
}
