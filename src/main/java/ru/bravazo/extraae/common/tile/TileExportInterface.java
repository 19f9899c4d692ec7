package ru.bravazo.extraae.common.tile;

import appeng.helpers.DualityInterface;
import appeng.tile.misc.TileInterface;

import ru.bravazo.extraae.utils.ITileInterface;
import ru.bravazo.extraae.utils.TAdvancedDualityInterface;

/**
 * Export interface: `multiplier` rows of config and storage and no pattern slots. Rotating it
 * sets its side through TileInterface.setSide, which getForward then reports.
 */
public class TileExportInterface extends TileInterface implements ITileInterface {
    public TileExportInterface(int multiplier) {
        setDuality(new TAdvancedDualityInterface(getProxy(), this, 0, multiplier));
    }

    @Override
    public void setDuality(DualityInterface d) {
        TileAdvancedInterface.setDualityAccessor.set(this, d);
    }
}
