// Stand-in for AE2's BaseBlockRender: renders a block in the world as a standard cube through RenderBlocks.
package appeng.client.render;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;

public class BaseBlockRender<B extends Block, T extends TileEntity> {
    /**
     * Ignored here; AE2 keeps both for its tile renderer.
     */
    public BaseBlockRender(boolean enableTESR, double renderDistance) {
    }

    public boolean renderInWorld(B block, IBlockAccess world, int x, int y, int z, RenderBlocks renderer) {
        preRenderInWorld(block, world, x, y, z, renderer);
        boolean o = renderer.func_147784_q(block, x, y, z);
        postRenderInWorld(renderer);
        return o;
    }

    // AE turns the face textures by the tile's orientation here; headless there is nothing to turn
    protected void preRenderInWorld(B block, IBlockAccess world, int x, int y, int z, RenderBlocks renderer) {
    }

    protected void postRenderInWorld(RenderBlocks renderer) {
    }
}
