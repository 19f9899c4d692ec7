// Stand-in for TicLib BaseEnergyTile: a BaseTileEntity holding EU up to its capacity; EU enters through injectEnergy.
package ru.bravazo.ticglib.api.common.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public abstract class BaseEnergyTile extends BaseTileEntity {
    private double energyStored;
    private double energyCapacity;
    private boolean enableSettings;

    public BaseEnergyTile(String invName, int invSize, int invStackLimit) {
        super(invName, invSize, invStackLimit);
    }

    public void setEnableSettings(boolean enableSettings) {
        this.enableSettings = enableSettings;
    }

    public void setEnergyCapacity(double capacity) {
        energyCapacity = capacity;
        energyStored = Math.min(energyStored, capacity);
    }

    public double getEnergyStored() {
        return energyStored;
    }

    public double getEnergyCapacity() {
        return energyCapacity;
    }

    // The one entry point from the host's energy net: stores what fits and returns the EU left over.
    public double injectEnergy(double amount) {
        double accepted = Math.max(0, Math.min(amount, energyCapacity - energyStored));
        energyStored += accepted;
        return amount - accepted;
    }

    // Draws amount EU when that much is stored; otherwise draws nothing and returns false.
    public boolean useEnergy(double amount) {
        if (energyStored < amount) return false;
        energyStored -= amount;
        return true;
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        nbt.func_74780_a("energyStored", energyStored);
        nbt.func_74780_a("energyCapacity", energyCapacity);
        nbt.func_74757_a("enableSettings", enableSettings);
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        energyStored = nbt.func_74769_h("energyStored");
        if (nbt.func_74764_b("energyCapacity")) energyCapacity = nbt.func_74769_h("energyCapacity");
        enableSettings = nbt.func_74767_n("enableSettings");
    }
}
