/*
 * Defines an iron machine block that stores its facing in metadata and owns a tile, container and
 * GUI. It is drawn by a special tile renderer model rather than standard block rendering. The GUI
 * id is assigned from outside through setGuiId and passed to openGui on activation. The GUI is
 * built from getContainer, which needs a tile at the position, so both return null when no tile is
 * present.
 */
package ru.bravazo.extraae.common.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.common.client.gui.GuiLevelMaintainer;
import ru.bravazo.extraae.common.client.renderer.BlockRendererLevelMaintainer;
import ru.bravazo.extraae.common.container.ContainerLevelMaintainer;
import ru.bravazo.extraae.common.item.block.ItemBlockLevelMaintainer;
import ru.bravazo.extraae.common.tile.TileLevelMaintainer;
import ru.bravazo.simplecore.api.block.BlockCoreFacing;
import ru.bravazo.simplecore.api.block.IHasItemBlock;
import ru.bravazo.simplecore.api.gui.block.IBlockWithGui;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;
import ru.bravazo.simplecore.api.renderer.tileentity.IHasTileRendererModel;
import ru.bravazo.simplecore.api.util.TileEntityUtils;

public class BlockLevelMaintainer extends BlockContainer
	implements IHasRegistrationName,
	IHasItemBlock<ItemBlockLevelMaintainer>,
	IBlockWithGui<TileLevelMaintainer, ContainerLevelMaintainer, GuiLevelMaintainer>,
	IHasTileRendererModel<BlockRendererLevelMaintainer> {

	/**
	 * Stays 0 until setGuiId is called, and every activation opens whatever id it holds.
	 */
	private int guiId;

	@Override
	public void setGuiId(final int guiId) {
		this.guiId = guiId;
	}

	@Override
	public int getGuiId() {
		return this.guiId;
	}

	public BlockLevelMaintainer() {
		super(Material.field_151573_f);
		// Hardness 3 and blast resistance 25; harvesting needs a pickaxe of level 2.
		func_149711_c(3.0F);
		func_149752_b(25.0F);
		setHarvestLevel("pickaxe", 2);
		func_149658_d("extraae:blockMachine_side");
		func_149663_c("extraae.blockLevelMaintainer");
	}

	@Override
	public TileEntity func_149915_a(final World world, final int meta) {
		return new TileLevelMaintainer();
	}

	@Override
	public @Nullable TileLevelMaintainer getTileEntityAt(final World world, final int posX, final int posY, final int posZ) {
		return TileEntityUtils.getTileEntity(world, posX, posY, posZ, TileLevelMaintainer.class);
	}

	@Override
	public @Nullable ContainerLevelMaintainer getContainer(
		final EntityPlayer player,
		final World world,
		final int posX,
		final int posY,
		final int posZ) {
		TileLevelMaintainer tileEntity = getTileEntityAt(world, posX, posY, posZ);
		// No tile means no container, and therefore no GUI either.
		return tileEntity == null ? null : new ContainerLevelMaintainer(player.field_71071_by, tileEntity);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public @Nullable GuiLevelMaintainer getGuiContainer(
		final EntityPlayer player,
		final World world,
		final int posX,
		final int posY,
		final int posZ) {
		ContainerLevelMaintainer container = getContainer(player, world, posX, posY, posZ);
		return container == null ? null : new GuiLevelMaintainer(container);
	}

	@Override
	public boolean func_149727_a(final World world, final int x, final int y, final int z, final EntityPlayer player, final int side, final float hitX, final float hitY, final float hitZ) {
		// Sneaking players get false, so this block does not handle their click.
		if (player.func_70093_af()) return false;
		// field_72995_K is the client flag, so the tile lookup and GUI request run only on the
		// server. True is returned on both sides even when no tile exists.
		if (!world.field_72995_K) {
			TileLevelMaintainer tileEntity = getTileEntityAt(world, x, y, z);
			if (tileEntity != null) {
				Invoke.server(() -> {
					player.openGui(ExtraAE.getInstance(), getGuiId(), world, x, y, z);
				});
			}
		}
		return true;
	}

	@Override
	public void func_149689_a(final World world, final int posX, final int posY, final int posZ, final EntityLivingBase placer, final ItemStack itemStack) {
		// Stores the placer's facing as metadata before the parent's placement logic runs. Flag 2
		// sends the change to clients.
		world.func_72921_c(posX, posY, posZ, BlockCoreFacing.getFacingFromEntity(placer), 2);
		super.func_149689_a(world, posX, posY, posZ, placer, itemStack);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int func_149645_b() {
		// Render type -1 skips standard block rendering, leaving the model to the tile renderer.
		return -1;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_149662_c() {
		// Not an opaque cube, so faces of neighbouring blocks next to this one are still drawn.
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_149686_d() {
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public @NotNull Class<BlockRendererLevelMaintainer> getSpecialRendererClass() {
		return BlockRendererLevelMaintainer.class;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public @NotNull String getModelName() {
		return "blockLevelMaintainer";
	}

	@Override
	public @NotNull Class<ItemBlockLevelMaintainer> getItemClass() {
		return ItemBlockLevelMaintainer.class;
	}

	@Override
	public @NotNull String getRegistrationName() {
		return "tile.extraae.blockLevelMaintainer";
	}
}
