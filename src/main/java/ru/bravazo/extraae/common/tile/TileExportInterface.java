package ru.bravazo.extraae.common.tile;

import appeng.helpers.DualityInterface;
import appeng.tile.misc.TileInterface;

import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.extraae.utils.ITileInterface;
import ru.bravazo.extraae.utils.TAdvancedDualityInterface;

/**
 * Export interface: `multiplier` rows of config and storage and no pattern slots. Rotating it
 * sets its side through TileInterface.setSide, which getForward then reports.
 */
public class TileExportInterface extends TileInterface implements ITileInterface {
    /**
     * The tile a save is loaded into; its rows come from the saved data.
     */
    public TileExportInterface() {
        // With no saved rows key the single row stays, because a missing int reads as 0.
        this(1);
    }

    public TileExportInterface(int multiplier) {
        setDuality(new TAdvancedDualityInterface(getProxy(), this, 0, multiplier));
    }

    private int rows() {
        // Relies on the duality being a TAdvancedDualityInterface, as every one this class
        // installs is.
        return ((TAdvancedDualityInterface) getInterfaceDuality()).rows;
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        data.func_74768_a("rows", rows());
    }

    @Override
    public void func_145839_a(NBTTagCompound data) {
        // Rows are read before super so the duality is replaced first and super loads into the
        // right-sized one.
        int rows = data.func_74762_e("rows");
        if (rows > 0 && rows != rows()) setDuality(new TAdvancedDualityInterface(getProxy(), this, 0, rows));
        super.func_145839_a(data);
    }

    @Override
    public void setDuality(DualityInterface d) {
        TileAdvancedInterface.dualityAccessor.set(this, d);
    }
}
