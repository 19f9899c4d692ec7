package ru.bravazo.extraae.common.tile;

import ml.luxinfine.aehooks.api.storage.cluster.AECustomCraftingTile;

/**
 * Crafting-CPU co-processor: metadata 0..3 (low two bits) give 8, 16, 32 and 64 threads.
 */
public class TileEntityExtraCraftingUnit extends AECustomCraftingTile {
    @Override
    public long getStorageSize() {
        return 0;
    }

    @Override
    public long getAccelerationUnits() {
        // Metadata 3 gives 8 << 3 = 64; the mask keeps the shift between 0 and 3.
        return 8 << (func_145832_p() & 3);
    }
}
