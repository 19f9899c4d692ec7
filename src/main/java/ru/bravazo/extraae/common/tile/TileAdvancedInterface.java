package ru.bravazo.extraae.common.tile;

import appeng.helpers.DualityInterface;
import appeng.tile.misc.TileInterface;

import ml.luxinfine.helper.utils.ReflectionUtils;
import ml.luxinfine.helper.utils.objects.FieldAccessor;

import ru.bravazo.extraae.utils.ITileInterface;
import ru.bravazo.extraae.utils.TAdvancedDualityInterface;

/**
 * Interface X2: an AE interface whose duality has 18 pattern slots and one config/storage row.
 */
public class TileAdvancedInterface extends TileInterface implements ITileInterface {
    /**
     * Writes the private "duality" field of TileInterface, which every TileInterface method uses.
     */
    public static FieldAccessor<DualityInterface> dualityAccessor = ReflectionUtils.generateFieldAccessor(TileInterface.class, "duality");

    /**
     * TileHybridInterface passes 36 through the protected constructor.
     */
    public TileAdvancedInterface() {
        this(18);
    }

    protected TileAdvancedInterface(int patterns) {
        // TileInterface's constructor has already built its own duality; this replaces it in the
        // private field.
        setDuality(new TAdvancedDualityInterface(getProxy(), this, patterns, 1));
    }

    @Override
    public void setDuality(DualityInterface d) {
        dualityAccessor.set(this, d);
    }
}
