// Stand-in for AE2's RenderBlockInterface: the interface block's renderer.
package appeng.client.render.blocks;

import appeng.block.misc.BlockInterface;
import appeng.client.render.BaseBlockRender;
import appeng.tile.misc.TileInterface;

public class RenderBlockInterface extends BaseBlockRender<BlockInterface, TileInterface> {
    public RenderBlockInterface() {
        super(false, 20);
    }
}
