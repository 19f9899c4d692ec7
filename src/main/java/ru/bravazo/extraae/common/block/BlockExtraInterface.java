/*
 * Defines an interface block variant set by a tier multiplier, which decides its names, base
 * texture and created tile. Icon registration derives three extra icons by inserting a word before
 * the "X2" or "X4" in the base texture name. Activation by a player who is not sneaking opens the
 * mod's interface GUI on the server side.
 */
package ru.bravazo.extraae.common.block;

import appeng.block.AEBaseItemBlock;
import appeng.block.misc.BlockInterface;
import appeng.client.render.blocks.RenderBlockInterface;
import appeng.tile.misc.TileInterface;
import appeng.util.Platform;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.extraae.ExtraAERegistry;
import ru.bravazo.extraae.common.client.renderer.BlockRendererExtraInterface;
import ru.bravazo.extraae.common.tile.TileAdvancedInterface;
import ru.bravazo.extraae.common.tile.TileHybridInterface;
import ru.bravazo.simplecore.api.block.IHasItemBlock;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;

public class BlockExtraInterface extends BlockInterface
	implements IHasRegistrationName, IHasItemBlock<AEBaseItemBlock> {
	/**
	 * Fixed at construction; it is read both for naming and for choosing the tile.
	 */
	private final int multiplier;

	private final String registrationName;

	public int getMultiplier() {
		return multiplier;
	}

	public BlockExtraInterface(final int multiplier) {
		super();
		// Example: multiplier 4 gives "tile.extraae.blockExtraInterfaceX4" and the texture
		// "extraae:extra_interface/blockExtraInterfaceX4".
		this.registrationName = "tile.extraae.blockExtraInterfaceX" + multiplier;
		this.func_149663_c("extraae.blockExtraInterfaceX" + multiplier);
		this.func_149658_d("extraae:extra_interface/blockExtraInterfaceX" + multiplier);
		this.setTileEntity(TileInterface.class);
		this.multiplier = multiplier;
	}

	public TileEntity createTileEntity(final World world, final int metadata) {
		// Only tiers 2 and 4 get a tile. Any other multiplier, 0 included, yields null.
		switch (multiplier) {
			case 0: return null;
			case 2: return new TileAdvancedInterface();
			case 4: return new TileHybridInterface();
		}
		return null;
	}

	@SideOnly(Side.CLIENT)
	@Override
	protected RenderBlockInterface getRenderer() {
		return new BlockRendererExtraInterface();
	}

	@Override
	public void func_149651_a(final IIconRegister iconRegister) {
		super.func_149651_a(iconRegister);
		// Example: "...blockExtraInterfaceX2" becomes "...blockExtraInterfaceStatusLightsX2". Only
		// X2 and X4 names are rewritten; any other multiplier registers the unchanged base name.
		this.iconStatusLights = iconRegister.func_94245_a(func_149641_N()
			.replace("X2", "StatusLightsX2").replace("X4", "StatusLightsX4"));
		this.iconAlternate = iconRegister.func_94245_a(func_149641_N()
			.replace("X2", "AlternateX2").replace("X4", "AlternateX4"));
		this.iconAlternateArrow = iconRegister.func_94245_a(func_149641_N()
			.replace("X2", "AlternateArrowX2").replace("X4", "AlternateArrowX4"));
	}

	private IIcon iconStatusLights;

	public IIcon getIconStatusLights() {
		return this.iconStatusLights;
	}

	private IIcon iconAlternate;

	public IIcon getIconAlternate() {
		return this.iconAlternate;
	}

	private IIcon iconAlternateArrow;

	public IIcon getIconAlternateArrow() {
		return this.iconAlternateArrow;
	}

	@Override
	public String getRegistrationName() {
		return this.registrationName;
	}

	@Override
	public @NotNull Class<AEBaseItemBlock> getItemClass() {
		return AEBaseItemBlock.class;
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
		// Sneaking players get false, so this block does not handle their click.
		if (player.func_70093_af()) {
			return false;
		} else {
			final TileAdvancedInterface tile = getTileEntity(world, x, y, z);
			// With no tile at the position, no GUI is opened and the click is not consumed.
			if (tile == null) {
				return false;
			} else {
				// The GUI opens only on the server, yet true is returned on both sides so the
				// client also treats the click as handled.
				if (Platform.isServer()) {
					Platform.openGUI(player, tile, ForgeDirection.getOrientation(side),
						ExtraAERegistry.getGuiInterface()
					);
				}

				return true;
			}
		}
	}
}
