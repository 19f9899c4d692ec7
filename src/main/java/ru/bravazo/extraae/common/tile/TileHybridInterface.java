package ru.bravazo.extraae.common.tile;

/**
 * Interface X4: the X2 interface with 36 pattern slots.
 */
public class TileHybridInterface extends TileAdvancedInterface {
    public TileHybridInterface() {
        super(36);
    }
}
