/*
 * Draws the export interface block in the world, with alternate icons when its tile entity has a
 * facing. renderInWorld picks the icons, and renderInterface draws the block between the base
 * renderer's pre and post hooks. The temporary icons are then cleared, so each draw starts from
 * the block's normal icons.
 */
package ru.bravazo.extraae.common.client.renderer;

import appeng.client.render.BaseBlockRender;
import appeng.client.render.BlockRenderInfo;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

import ru.bravazo.extraae.common.block.BlockExportInterface;
import ru.bravazo.extraae.common.tile.TileExportInterface;

public class BlockRenderExportInterface extends BaseBlockRender<BlockExportInterface, TileExportInterface>
{

	public BlockRenderExportInterface()
	{
		super( false, 20.0 );
	}


	@Override
	public boolean renderInWorld( final BlockExportInterface block, final IBlockAccess world, final int x, final int y, final int z, final RenderBlocks renderer )
	{
		final TileExportInterface tile = block.getTileEntity( world, x, y, z );
		final BlockRenderInfo render = block.getRendererInstance();

		// oriented tiles get the alternate front and arrow side icons
		if( tile != null && tile.getForward() != ForgeDirection.UNKNOWN )
		{
			final IIcon side = block.getIconAlternateArrow();
			// The override lasts for this one draw only, and the last four slots all receive the
			// same arrow icon.
			render.setTemporaryRenderIcons( block.getIconAlternate(), block.func_149691_a( 0, 0 ), side, side, side, side );
		}
		final boolean rendered = renderInterface( block, world, x, y, z, renderer );
		// This runs whether or not icons were set above, so an override never carries into the
		// next block drawn through the same render info.
		render.setTemporaryRenderIcon( null );
		return rendered;
	}

	public boolean renderInterface( final BlockExportInterface block, final IBlockAccess world, final int x, final int y, final int z, final RenderBlocks renderer )
	{
		// The pre hook has to run before the draw call and the post hook after it. The draw's
		// boolean is passed back unchanged to renderInWorld.
		preRenderInWorld( block, world, x, y, z, renderer );
		// render
		final boolean isRendered = renderer.func_147784_q( block, x, y, z );
		postRenderInWorld( renderer );
		return isRendered;
	}


}
