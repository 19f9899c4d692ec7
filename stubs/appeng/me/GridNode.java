// Stand-in for AE2 GridNode: a network tile's place in a grid; it links to the nodes of adjacent network tiles.
package appeng.me;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.me.helpers.AENetworkProxy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class GridNode implements IGridNode {
    final AENetworkProxy proxy;
    Grid grid;
    public boolean ready;

    public GridNode(AENetworkProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public IGrid getGrid() {
        return grid;
    }

    @Override
    public IGridHost getMachine() {
        return proxy.getMachine();
    }

    /**
     * Only grid membership and readiness count here; AE2 also needs a powered grid and, for
     * devices that use one, a channel.
     */
    @Override
    public boolean isActive() {
        return grid != null && ready;
    }

    // the tile still stands in its world
    boolean inWorld() {
        TileEntity te = (TileEntity) getMachine();
        World w = te.field_145850_b;
        return w != null && w.func_147438_o(te.field_145851_c, te.field_145848_d, te.field_145849_e) == te;
    }

    /**
     * Every adjacent ready node links here; AE2 also checks connectable sides and cable colours.
     */
    List<GridNode> neighbours() {
        List<GridNode> r = new ArrayList<>();
        TileEntity te = (TileEntity) getMachine();
        World w = te.field_145850_b;
        if (w == null) return r;
        for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
            TileEntity o = w.func_147438_o(te.field_145851_c + d.offsetX, te.field_145848_d + d.offsetY, te.field_145849_e + d.offsetZ);
            if (o instanceof IGridHost) {
                IGridNode n = ((IGridHost) o).getGridNode(d.getOpposite());
                if (n instanceof GridNode && ((GridNode) n).ready) r.add((GridNode) n);
            }
        }
        return r;
    }
}
