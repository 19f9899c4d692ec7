/*
 * Runs one-input centrifuge recipes over three slots: slot 0 input, slot 1 output, slot 2 speed
 * cards. On each server tick, processCommonTick recounts the cards and re-checks the held recipe
 * against the recipe list, the input and the room in slot 1, searching again when that check
 * fails. When workTick completes a cycle, the recipe's input count is taken from slot 0 and its
 * fixed-size output is merged into slot 1. The tick rate and per-card tick reduction come from
 * config at construction, and energy capacity is a fixed 5E06.
 */
package ru.bravazo.extraae.common.tile.machine;

import appeng.api.implementations.items.IUpgradeModule;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.api.ExtraAEAPI;
import ru.bravazo.extraae.api.recipe.MachineCentrifugeImpulseRecipe;
import ru.bravazo.extraae.config.property.PropertyMechanism;
import ru.bravazo.ticglib.api.utils.helpers.ArrayHelper;

public class TileEntityImpulseCentrifuge extends BaseMechanismTileEntity<TileEntityImpulseCentrifuge> {

    private static final int[] ACCESSIBLE_SLOT = ArrayHelper.createIntArray(3);
    private static final int[] ACCESSIBLE_SLOTS_SIDE = ArrayHelper.createIntArray(1, 1);

    protected final PropertyMechanism config = ExtraAE.getInstance().getConfig().getMechanismProperty(this.getClass());

    /**
     * @return Возвращает текущий рецепт
     */
    @Nullable
    public MachineCentrifugeImpulseRecipe getCurrentRecipe() {
        return currentRecipe;
    }

    /**
     * @return Возвращает количество ускорителей работы.
     */
    public int getWorkTicksUpgrade() {
        return workTicksUpgrade;
    }

    /**
     * @return Возвращает количество ускорителей
     */
    public int getSpeedUpgrades() {
        return speedUpgrades;
    }

    /**
     * Текущий рецепт
     */
    @Nullable
    private MachineCentrifugeImpulseRecipe currentRecipe;
    //Внутренняя переменная для отслеживания текущего прогресса
    private int progress;
    private int energyRequired;

    /**
     * Fixed from the config when the tile is built.
     */
    private final int baseWorkTick;
    private final int energyCostUpgrade;
    protected int workTicksUpgrade;
    protected int speedUpgrades;
    private final int baseWorkTicksUpgrade;
    private int tickExisted;


    public TileEntityImpulseCentrifuge() {
        super("impulse_centrifuge", 3, 64, TileEntityImpulseCentrifuge.class);

        this.baseWorkTick = this.config.getTickRate();
        this.baseWorkTicksUpgrade = this.config.getSpeedTickUpgradeTact();
        this.energyCostUpgrade = this.config.getEnergyCostUpgrade();
        // Replaces the config capacity that the base constructor set.
        this.setEnergyCapacity(5E06);
    }

    /**
     * Посчитать требуемое количество энергию для проделывания работы
     *
     * @return Количество энергии для обработки
     */
    public int getEnergyRequired() {
        // Example: 200 per tick with 3 cards at cost 25 draws 200 + 75 = 275 each tick.
        return this.speedUpgrades <= 0 ? this.energyRequired : this.energyRequired + speedUpgrades * getEnergyCostUpgrade();
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        if (itemStack == null || itemStack.field_77994_a <= 0) {
            return false;
        } else if (slot == 2) {
            return itemStack.func_77973_b() instanceof IUpgradeModule;
        } else {
            return slot < 1;
        }
    }

    @Override
    protected void processCommonTick() {
        super.processCommonTick();
        Invoke.server(() -> {
            // Upgrades are counted first, so this tick's cost and cycle length reflect slot 2.
            updateUpgrades();
            // A recipe a script removed (or a reload dropped) is no longer run.
            if (currentRecipe == null || !ExtraAEAPI.centrifugeImpulseRecipes.contains(currentRecipe) || !currentRecipe.matches(this)
                    || !canPlaceOutput(1, recipeOutput(currentRecipe))) {
                currentRecipe = findRecipe();
                // A new or lost recipe restarts the cycle.
                ticksExisted = 0;
            }
            if (currentRecipe == null) {
                progress = 0;
                return;
            }
            if (workTick(getEnergyRequired(), getCurrentBaseTick())) {
                // Removes only the recipe's input count, so a larger stack in slot 0 keeps feeding
                // later cycles.
                func_70298_a(0, currentRecipe.getInput().field_77994_a);
                // Room for this output in slot 1 was checked at the start of the tick.
                placeOutput(1, recipeOutput(currentRecipe));
                ticksExisted = 0;
            }
            // Example: 20 of 40 ticks gives 50; it reads 0 right after an output.
            progress = ticksExisted * 100 / getCurrentBaseTick();
        });
    }

    private void updateUpgrades() {
        speedUpgrades = countSpeedUpgrades(2);
        workTicksUpgrade = speedUpgrades * baseWorkTicksUpgrade;
    }

    private ItemStack recipeOutput(MachineCentrifugeImpulseRecipe recipe) {
        ItemStack output = recipe.getOutput();
        // The size is fixed by the recipe, independent of the input count.
        output.field_77994_a = recipe.getOutputStackSize();
        return output;
    }

    @Nullable
    private MachineCentrifugeImpulseRecipe findRecipe() {
        // The first matching recipe with room in slot 1 wins and sets energyRequired.
        for (MachineCentrifugeImpulseRecipe recipe : ExtraAEAPI.centrifugeImpulseRecipes) {
            if (recipe.matches(this) && canPlaceOutput(1, recipeOutput(recipe))) {
                energyRequired = recipe.getEnergyUsage();
                return recipe;
            }
        }
        energyRequired = 0;
        return null;
    }

    public int getCurrentBaseTick() {
        // Example: 100 minus 3 cards at tact 10 gives 70 ticks; any result at or below 0 becomes
        // 1.
        int work = this.baseWorkTick - workTicksUpgrade;
        return work <= 0 ? 1 : work;
    }

    public boolean canTickNew(int tick) {
        return tick <= 0;
    }

    public boolean hasRecipe() {
        return currentRecipe != null;
    }

    /**
     * @return Возвращает слоты для экспорта
     */
    public int[] getExportSlots() {
        return ACCESSIBLE_SLOTS_SIDE;
    }

    @Override
    public int[] func_94128_d(int side) {
        return ACCESSIBLE_SLOT;
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        return func_94041_b(slot, itemStack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        // Only non-empty stacks leave, and only from the output slot.
        return slot == 1 && itemStack != null && itemStack.field_77994_a > 0;
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        readDefaultNBT(nbt);
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        writeDefaultNBT(nbt);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);

        Invoke.server(() -> {
            // Recipe and upgrades are rebuilt from the loaded inventory, replacing the loaded
            // energyRequired.
            updateUpgrades();
            currentRecipe = findRecipe();
        });
    }

    /**
     * Записать в внутренний NBT tileentity
     *
     * @param nbt NBT tileentity
     */
    protected void writeDefaultNBT(NBTTagCompound nbt) {
        // Writes the same four keys as the energizer; tickExisted is neither written nor read.
        nbt.func_74768_a("progress", progress);
        nbt.func_74768_a("energyRequired", energyRequired);
        nbt.func_74768_a("speedUpgrades", speedUpgrades);
        nbt.func_74768_a("workTicksUpgrade", workTicksUpgrade);
    }

    /**
     * Прочитать с внутреннего NBT tileentity
     *
     * @param nbt NBT tileentity
     */
    protected void readDefaultNBT(NBTTagCompound nbt) {
        progress = nbt.func_74762_e("progress");
        energyRequired = nbt.func_74762_e("energyRequired");
        speedUpgrades = nbt.func_74762_e("speedUpgrades");
        workTicksUpgrade = nbt.func_74762_e("workTicksUpgrade");
    }

}
