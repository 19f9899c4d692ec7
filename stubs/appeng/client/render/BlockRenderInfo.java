// Stand-in for AE2's BlockRenderInfo: a block's render info; the face icons set while it draws go nowhere (no renderer here).
package appeng.client.render;

import net.minecraft.util.IIcon;

public class BlockRenderInfo {
    public BlockRenderInfo(BaseBlockRender<?, ?> inst) {
    }

    public void setTemporaryRenderIcon(IIcon icon) {
    }

    public void setTemporaryRenderIcons(IIcon nTop, IIcon nBottom, IIcon nSouth, IIcon nNorth, IIcon nEast, IIcon nWest) {
    }
}
