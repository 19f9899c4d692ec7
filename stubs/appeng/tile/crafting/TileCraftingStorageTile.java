// Stand-in for AE2 TileCraftingStorageTile: crafting storage, metadata 0..3 = 1k, 4k, 16k, 64k bytes.
package appeng.tile.crafting;

public class TileCraftingStorageTile extends TileCraftingTile {
    @Override
    public long getStorageSize() {
        return 1024L << (2 * (func_145832_p() & 3));
    }

    @Override
    public long getAccelerationUnits() {
        return 0;
    }
}
