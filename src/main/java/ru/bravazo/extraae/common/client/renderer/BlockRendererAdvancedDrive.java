package ru.bravazo.extraae.common.client.renderer;

import appeng.client.render.BaseBlockRender;

import ru.bravazo.extraae.common.block.BlockAdvancedDrive;
import ru.bravazo.extraae.common.tile.TileAdvancedDrive;

/**
 * Draws the advanced drive as a standard cube.
 */
public class BlockRendererAdvancedDrive extends BaseBlockRender<BlockAdvancedDrive, TileAdvancedDrive> {

	/**
	 * renderInWorld is not overridden, so BaseBlockRender draws every pass unchanged.
	 */
	public BlockRendererAdvancedDrive() {
		super(false, 20.0);
	}
}
