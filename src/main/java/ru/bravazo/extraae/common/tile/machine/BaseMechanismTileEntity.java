package ru.bravazo.extraae.common.tile.machine;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.common.container.slot.SlotMechanismUpgrade;
import ru.bravazo.extraae.config.property.PropertyMechanism;
import ru.bravazo.ticglib.api.common.tileentity.BaseEnergyTile;

/**
 * Базовый механизм
 *
 * @param <T> Класс
 */
public abstract class BaseMechanismTileEntity<T extends BaseMechanismTileEntity<T>> extends BaseEnergyTile implements IMechanism {

    private final Class<T> tileClass;
    public int ticksExisted;
    public double energyAccumulateProgress;

    public Class<T> getTileClass() {
        return tileClass;
    }

    public int getTicksExisted() {
        return ticksExisted;
    }

    public double getEnergyAccumulateProgress() {
        return this.energyAccumulateProgress;
    }

    /**
     * tileClass must be assigned before setEnergyCapacity. getMaxEnergy reads getProperties, which
     * looks the config up by tileClass.
     */
    public BaseMechanismTileEntity(String invName, int invSize, int invStackLimit, Class<T> tileClass) {
        // Subclass field initialisers have not run yet at this point. Only base state may be used
        // during this constructor.
        super(invName, invSize, invStackLimit);
        this.tileClass = tileClass;
        setEnableSettings(true);
        setEnergyCapacity(getMaxEnergy());
    }

    /**
     * Zero or negative upgrades add nothing. Example: 100 required, 2 upgrades at cost 50 gives
     * 100 + 2*50 = 200.
     */
    public int calculateEnergyRequired(int speedUpgrades, int energyRequired) {
        return speedUpgrades <= 0 ? energyRequired : energyRequired + speedUpgrades * getEnergyCostUpgrade();
    }

    /**
     * Просчитать время тика перед обработкой через оверклоки
     *
     * @param workSpeedUpgrades Ускорители работы
     * @return Время тика для работы
     */
    public int calculateTickRate(int workSpeedUpgrades) {
        // Not clamped: a tick rate of 10 with 12 upgrades gives -2.
        return getTickRate() - workSpeedUpgrades;
    }

    protected void processClientTick() {

    }

    /**
     * @return Количество карт ускорения в слоте улучшений
     */
    protected int countSpeedUpgrades(int upgradeSlot) {
        ItemStack stack = func_70301_a(upgradeSlot);
        return stack != null && SlotMechanismUpgrade.isSpeedUpgrade(stack) ? stack.field_77994_a : 0;
    }

    /**
     * True when the output stack fits into the slot, alone or merged with what is there.
     */
    protected boolean canPlaceOutput(int slot, ItemStack output) {
        ItemStack current = func_70301_a(slot);
        return current == null || current.func_77969_a(output) && ItemStack.func_77970_a(current, output)
                && current.field_77994_a + output.field_77994_a <= Math.min(func_70297_j_(), current.func_77976_d());
    }

    protected void placeOutput(int slot, ItemStack output) {
        ItemStack current = func_70301_a(slot);
        if (current == null) func_70299_a(slot, output);
        else current.field_77994_a += output.field_77994_a;
    }

    /**
     * One tick of work: draws the energy and advances ticksExisted.
     *
     * @return True when the work is done and the output is due
     */
    protected boolean workTick(int energy, int workTicks) {
        if (!useEnergy(energy)) return false;
        return ++ticksExisted >= workTicks;
    }

    @Override
    public PropertyMechanism getProperties() {
        return ExtraAE.getInstance().getConfig().getMechanismProperty(tileClass);
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        // The keys here must match those read in readCustomNBT. Subclasses add their own keys to
        // the same compound.
        nbt.func_74780_a("energyAccumulateProgress", this.energyAccumulateProgress);
        nbt.func_74768_a("ticksExisted", this.ticksExisted);
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        this.energyAccumulateProgress = nbt.func_74769_h("energyAccumulateProgress");
        this.ticksExisted = nbt.func_74762_e("ticksExisted");
    }
}
