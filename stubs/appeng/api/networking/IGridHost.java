// Stand-in for AE2 IGridHost: something with grid nodes.
package appeng.api.networking;

import net.minecraftforge.common.util.ForgeDirection;

public interface IGridHost {
    IGridNode getGridNode(ForgeDirection dir);
}
