// Stand-in for AE2 AENetworkTile: a tile with a grid node (AENetworkProxy) that joins adjacent network tiles' grid.
package appeng.tile.grid;

import appeng.api.networking.IGridNode;
import appeng.api.networking.security.IActionHost;
import appeng.me.Grid;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;
import appeng.tile.AEBaseTile;

import net.minecraftforge.common.util.ForgeDirection;

public class AENetworkTile extends AEBaseTile implements IActionHost, IGridProxyable {
    private final AENetworkProxy gridProxy = new AENetworkProxy(this);

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public IGridNode getGridNode(ForgeDirection dir) {
        return gridProxy.getNode();
    }

    @Override
    public IGridNode getActionableNode() {
        return gridProxy.getNode();
    }

    // joins the grid of the adjacent network tiles
    public void onReady() {
        gridProxy.onReady();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        if (field_145850_b != null) onReady();
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        gridProxy.invalidate();
    }

    // the grid ticks once per world tick, from whichever of its tiles updates first
    @Override
    public void func_145845_h() {
        if (field_145850_b == null) return;
        if (!gridProxy.isReady()) onReady();
        if (gridProxy.isActive()) ((Grid) gridProxy.getNode().getGrid()).tick(field_145850_b.func_82737_E());
    }
}
