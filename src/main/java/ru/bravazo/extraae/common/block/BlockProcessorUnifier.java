/*
 * Defines an iron machine block with an inventory tile, a container and GUI, and a special tile
 * renderer. Activation requests the GUI on the server with no sneak check. When the block is
 * broken, each non-empty slot is dropped at the block's centre before the parent's break handling
 * runs.
 */
package ru.bravazo.extraae.common.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.common.client.gui.GuiProcessorUnifier;
import ru.bravazo.extraae.common.client.renderer.BlockRendererProcessorUnifier;
import ru.bravazo.extraae.common.container.ContainerProcessorUnifier;
import ru.bravazo.extraae.common.tile.TileProcessorUnifier;
import ru.bravazo.simplecore.api.gui.block.IBlockWithGui;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;
import ru.bravazo.simplecore.api.renderer.tileentity.IHasTileRendererModel;
import ru.bravazo.simplecore.api.util.TileEntityUtils;

public class BlockProcessorUnifier extends BlockContainer
	implements IHasRegistrationName,
	IHasTileRendererModel<BlockRendererProcessorUnifier>,
	IBlockWithGui<TileProcessorUnifier, ContainerProcessorUnifier, GuiProcessorUnifier> {

	private int guiId;

	@Override
	public void setGuiId(final int guiId) {
		this.guiId = guiId;
	}

	@Override
	public int getGuiId() {
		return guiId;
	}

	public BlockProcessorUnifier() {
		super(Material.field_151573_f);
		// Hardness 2.5 and blast resistance 25; harvesting needs a pickaxe of level 2.
		func_149711_c(2.5F);
		func_149752_b(25.0F);
		setHarvestLevel("pickaxe", 2);
		func_149672_a(Block.field_149777_j);
		func_149663_c("extraae.blockProcessorUnifier");
		func_149658_d("extraae:blockProcessorUnifier");
		func_149647_a(ExtraAE.getCreativeTab());
	}

	@Override
	public TileEntity func_149915_a(final World world, final int meta) {
		return new TileProcessorUnifier();
	}

	@Override
	public boolean func_149727_a(
		final World world,
		final int posX,
		final int posY,
		final int posZ,
		final EntityPlayer player,
		final int side,
		final float hitX,
		final float hitY,
		final float hitZ) {
		// Sneaking does not stop the GUI from opening, and true is returned on both sides.
		if (!world.field_72995_K) {
			Invoke.server(() -> {
				player.openGui(ExtraAE.getInstance(), getGuiId(), world, posX, posY, posZ);
			});
		}
		return true;
	}

	@Override
	public void func_149749_a(final World world, final int x, final int y, final int z, final Block block, final int meta) {
		// The drops must run before super.func_149749_a, which removes the tile entity and with it
		// the inventory.
		Invoke.server(() -> {
			TileProcessorUnifier tile = getTileEntityAt(world, x, y, z);
			if (tile != null) for (int i = 0; i < tile.func_70302_i_(); i++) {
				ItemStack stack = tile.func_70301_a(i);
				// Each stack is spawned as one item entity with its full count, placed exactly at
				// the block centre with no random offset.
				if (stack != null) world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
			}
		});
		super.func_149749_a(world, x, y, z, block, meta);
	}

	@Override
	public TileProcessorUnifier getTileEntityAt(final World world, final int posX, final int posY, final int posZ) {
		return TileEntityUtils.getTileEntity(world, posX, posY, posZ, TileProcessorUnifier.class);
	}

	@Override
	public @Nullable ContainerProcessorUnifier getContainer(
		final EntityPlayer player,
		final World world,
		final int posX,
		final int posY,
		final int posZ) {
		TileProcessorUnifier tileEntity = getTileEntityAt(world, posX, posY, posZ);
		return tileEntity == null ? null : new ContainerProcessorUnifier(player.field_71071_by, tileEntity);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public @Nullable GuiProcessorUnifier getGuiContainer(
		final EntityPlayer player,
		final World world,
		final int posX,
		final int posY,
		final int posZ) {
		ContainerProcessorUnifier container = getContainer(player, world, posX, posY, posZ);
		return container == null ? null : new GuiProcessorUnifier(container);
	}

	@SideOnly(Side.CLIENT)
	public int func_149645_b() {
		return -1;
	}

	@SideOnly(Side.CLIENT)
	public boolean func_149662_c() {
		return false;
	}

	@SideOnly(Side.CLIENT)
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public @NotNull String getRegistrationName() {
		// Unlike the mod's other blocks shown, this registration name has no "tile." prefix.
		return "extraae.blockProcessorUnifier";
	}

	@Override
	@SideOnly(Side.CLIENT)
	public @NotNull Class<BlockRendererProcessorUnifier> getSpecialRendererClass() {
		return BlockRendererProcessorUnifier.class;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public @NotNull String getModelName() {
		return "blockProcessorUnifier";
	}
}
