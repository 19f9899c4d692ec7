// Stand-in for AE2 AENetworkProxy: a tile's grid node; it joins the grid of adjacent network tiles when ready.
package appeng.me.helpers;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.networking.ticking.ITickManager;
import appeng.me.Grid;
import appeng.me.GridAccessException;
import appeng.me.GridNode;

public class AENetworkProxy {
    private final IGridProxyable gp;
    private GridNode node;

    public AENetworkProxy(IGridProxyable te) {
        gp = te;
    }

    public IGridProxyable getMachine() {
        return gp;
    }

    public IGridNode getNode() {
        if (node == null) node = new GridNode(this);
        return node;
    }

    public boolean isReady() {
        return node != null && node.ready;
    }

    // on a grid (this stand-in has no power, so every grid is powered)
    public boolean isActive() {
        return node != null && node.isActive();
    }

    public void onReady() {
        getNode();
        if (node.ready) return;
        node.ready = true;
        Grid.join(node);
    }

    public void invalidate() {
        if (node == null || !node.ready) return;
        node.ready = false;
        Grid.leave(node);
    }

    public IGrid getGrid() throws GridAccessException {
        if (node == null || node.getGrid() == null) throw new GridAccessException();
        return node.getGrid();
    }

    public ITickManager getTick() throws GridAccessException {
        return getGrid().getCache(ITickManager.class);
    }

    public IStorageGrid getStorage() throws GridAccessException {
        return getGrid().getCache(IStorageGrid.class);
    }
}
