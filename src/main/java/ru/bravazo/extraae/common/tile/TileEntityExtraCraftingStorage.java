package ru.bravazo.extraae.common.tile;

import ml.luxinfine.aehooks.api.storage.cluster.AECustomCraftingTile;

/**
 * Crafting-CPU storage: metadata 0..3 (low two bits) hold 2^18, 2^20, 2^22 and 2^24 bytes.
 */
public class TileEntityExtraCraftingStorage extends AECustomCraftingTile {
    @Override
    public long getStorageSize() {
        // Metadata 2 gives 1L << 22 = 4194304; & 3 ignores higher bits, so metadata 6 also counts
        // as 2.
        return 1L << (18 + 2 * (func_145832_p() & 3));
    }

    @Override
    public long getAccelerationUnits() {
        return 0;
    }
}
