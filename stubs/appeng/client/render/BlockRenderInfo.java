// Stand-in for AE2's BlockRenderInfo: a block's renderer and the face icons that override its own while it draws.
package appeng.client.render;

import net.minecraft.util.IIcon;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockRenderInfo {
    private IIcon[] tmpIcons;

    public BlockRenderInfo(BaseBlockRender<?, ?> inst) {
    }

    public void setTemporaryRenderIcon(IIcon icon) {
        tmpIcons = icon == null ? null : new IIcon[] {icon, icon, icon, icon, icon, icon};
    }

    public void setTemporaryRenderIcons(IIcon nTop, IIcon nBottom, IIcon nSouth, IIcon nNorth, IIcon nEast, IIcon nWest) {
        tmpIcons = new IIcon[] {nBottom, nTop, nNorth, nSouth, nWest, nEast};
    }

    // the temporary icon of a face (by ForgeDirection ordinal), or null when the block's own icon applies
    public IIcon getTexture(ForgeDirection dir) {
        return tmpIcons == null || dir.ordinal() >= 6 ? null : tmpIcons[dir.ordinal()];
    }
}
