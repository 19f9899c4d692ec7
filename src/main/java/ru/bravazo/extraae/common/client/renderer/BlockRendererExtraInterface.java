/*
 * Draws the extra interface block in the world by extending the library's interface renderer and
 * replacing its world pass. When the tile has a facing and the block is a BlockExtraInterface,
 * alternate front and arrow icons are set for a single draw. The block is then drawn between the
 * pre and post hooks, and the override is cleared.
 */
package ru.bravazo.extraae.common.client.renderer;

import appeng.block.misc.BlockInterface;
import appeng.client.render.BlockRenderInfo;
import appeng.client.render.blocks.RenderBlockInterface;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

import ru.bravazo.extraae.common.block.BlockExtraInterface;
import ru.bravazo.extraae.common.tile.TileAdvancedInterface;

public class BlockRendererExtraInterface extends RenderBlockInterface {
	@Override
	public boolean renderInWorld(final BlockInterface block, final IBlockAccess world, final int x, final int y, final int z, final RenderBlocks renderer ) {
		final TileAdvancedInterface tile = block.getTileEntity( world, x, y, z );
		final BlockRenderInfo render = block.getRendererInstance();

		// The instanceof test guards the cast below, because the parameter accepts any
		// BlockInterface. Blocks of other types keep their normal icons.
		if ( tile != null && tile.getForward() != ForgeDirection.UNKNOWN && block instanceof BlockExtraInterface)
		{
			final BlockExtraInterface blockExtraInterface = (BlockExtraInterface)block;
			final IIcon side = blockExtraInterface.getIconAlternateArrow();
			render.setTemporaryRenderIcons( blockExtraInterface.getIconAlternate(), block.func_149691_a( 0, 0 ), side, side, side, side );
		}
		final boolean rendered = renderInterface( block, world, x, y, z, renderer );
		// This runs after every draw, even when nothing was set, so no override reaches the next
		// block.
		render.setTemporaryRenderIcon( null );
		return rendered;
	}

	public boolean renderInterface( final BlockInterface block, final IBlockAccess world, final int x, final int y, final int z, final RenderBlocks renderer )
	{
		// The pre hook comes before the draw and the post hook after it. The draw's boolean result
		// is returned as is.
		preRenderInWorld( block, world, x, y, z, renderer );
		// render
		final boolean isRendered = renderer.func_147784_q( block, x, y, z );
		postRenderInWorld( renderer );
		return isRendered;
	}
}
