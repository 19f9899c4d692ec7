/*
 * Defines a non-opaque assembler block bound to its tile, container and GUI types. It renders in
 * two passes: each pass query records in a static flag whether pass 1 is active, and other code
 * can read that flag through isBooleanAlphaPass. Activation by a player who is not sneaking hands
 * GUI opening to the server side.
 */
package ru.bravazo.extraae.common.block;

import appeng.core.features.AEFeature;
import appeng.util.Platform;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumSet;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.extraae.ExtraAERegistry;
import ru.bravazo.extraae.common.client.gui.GuiFastMolecularAssembler;
import ru.bravazo.extraae.common.client.renderer.BlockRenderFastMolecularAssembler;
import ru.bravazo.extraae.common.container.ContainerFastMolecularAssembler;
import ru.bravazo.extraae.common.tile.TileFastMolecularAssembler;

public class BlockFastMolecularAssembler
	extends BlockAEBaseTileEntity<TileFastMolecularAssembler, ContainerFastMolecularAssembler, GuiFastMolecularAssembler> {

	public static boolean isBooleanAlphaPass() {
		return booleanAlphaPass;
	}

	/**
	 * A single static flag shared by every instance. It holds the result of the most recent
	 * canRenderInPass call, not the state of a particular block.
	 */
	private static boolean booleanAlphaPass = false;

	public BlockFastMolecularAssembler() {
		super("tile.extraae.blockFastMolecularAssembler", TileFastMolecularAssembler.class);
		this.setTileEntity(TileFastMolecularAssembler.class);
		// Marked non-opaque, with light opacity 1, so light passes through almost unchanged.
		this.isOpaque = false;
		this.field_149786_r = 1; //setLightOpacity
		this.setFeature(EnumSet.of(AEFeature.MolecularAssembler));
		this.func_149663_c("extraae.blockFastMolecularAssembler");
		this.func_149658_d("extraae:blockFastMolecularAssembler");
	}

	@Override
	public ContainerFastMolecularAssembler constructContainer(EntityPlayer player, TileFastMolecularAssembler tileEntity) {
		return new ContainerFastMolecularAssembler(player.field_71071_by, tileEntity);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public GuiFastMolecularAssembler constructGui(EntityPlayer player, TileFastMolecularAssembler tileEntity) {
		return new GuiFastMolecularAssembler(player.field_71071_by, tileEntity);
	}

	private static void setBooleanAlphaPass(final boolean booleanAlphaPass) {
		BlockFastMolecularAssembler.booleanAlphaPass = booleanAlphaPass;
	}

	@Override
	public int func_149701_w() {
		// Reports pass 1 as the block's render pass, so it is queried in the alpha pass.
		return 1;
	}

	@Override
	public boolean canRenderInPass(final int pass) {
		// The side effect happens on every query, so the flag only reflects the current pass if
		// this runs before the code that reads it.
		setBooleanAlphaPass(pass == 1);
		return pass == 0 || pass == 1;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderFastMolecularAssembler getRenderer() {
		return new BlockRenderFastMolecularAssembler();
	}

	@Override
	public boolean onActivated(
		final World world,
		final int x,
		final int y,
		final int z,
		final EntityPlayer player,
		final int side,
		final float hitX,
		final float hitY,
		final float hitZ) {
		final TileFastMolecularAssembler tile = getTileEntity(world, x, y, z);
		if (tile != null && !player.func_70093_af()) {
			// The GUI call is wrapped in Invoke.server, while true is returned here so the click
			// counts as handled.
			Invoke.server(() -> {
				Platform.openGUI(player, tile, ForgeDirection.getOrientation(side), ExtraAERegistry.getGuiFastMac());
			});
			return true;
		}
		return false;
	}
}
