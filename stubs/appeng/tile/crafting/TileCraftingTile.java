// Stand-in for AE2 TileCraftingTile: a crafting unit (metadata 0) or co-processor (metadata 1) of a crafting CPU.
package appeng.tile.crafting;

import appeng.me.cluster.implementations.CraftingCPUCalculator;
import appeng.me.cluster.implementations.CraftingCPUCluster;
import appeng.tile.grid.AENetworkTile;

public class TileCraftingTile extends AENetworkTile {
    public final CraftingCPUCalculator calc = new CraftingCPUCalculator(this);
    private CraftingCPUCluster cluster;

    public long getStorageSize() {
        return 0;
    }

    public long getAccelerationUnits() {
        return (func_145832_p() & 3) == 1 ? 1 : 0;
    }

    public boolean isCoreBlock() {
        // Always false in this stub, whereas AE2 marks one tile of each formed cluster as its
        // core.
        return false;
    }

    public boolean isFormed() {
        return cluster != null;
    }

    public CraftingCPUCluster getCluster() {
        return cluster;
    }

    public void updateStatus(CraftingCPUCluster c) {
        cluster = c;
    }
}
