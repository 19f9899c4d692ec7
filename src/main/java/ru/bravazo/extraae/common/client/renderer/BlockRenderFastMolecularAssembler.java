/*
 * Block renderer for the fast molecular assembler, built on AE's base block renderer and its
 * default drawing.
 */
package ru.bravazo.extraae.common.client.renderer;

import appeng.client.render.BaseBlockRender;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;

import ru.bravazo.extraae.common.block.BlockFastMolecularAssembler;
import ru.bravazo.extraae.common.tile.TileFastMolecularAssembler;

/**
 * Draws the assembler as a standard cube in the solid pass; the alpha pass adds nothing.
 */
public class BlockRenderFastMolecularAssembler extends BaseBlockRender<BlockFastMolecularAssembler, TileFastMolecularAssembler> {

	public BlockRenderFastMolecularAssembler() {
		super(false, 20.0);
	}

	@Override
	public boolean renderInWorld(final BlockFastMolecularAssembler block, final IBlockAccess world, final int x, final int y, final int z, final RenderBlocks renderer) {
		// The alpha-pass check comes first, so during that pass the base render is never called
		// and false reports that nothing was drawn.
		return !BlockFastMolecularAssembler.isBooleanAlphaPass() && super.renderInWorld(block, world, x, y, z, renderer);
	}
}
