/*
 * Charges crystal input in a three-slot machine: slot 0 holds the input, slot 1 the output and
 * slot 2 speed cards. On each server tick, processCommonTick recounts the cards and re-checks the
 * held recipe against the recipe list, the input and the room in slot 1, searching again when that
 * check fails. A cycle converts the entire input stack at once, so both the energy drawn per tick
 * and the output size scale with the input count. When the cycle ends, the output is merged into
 * slot 1 and slot 0 is emptied. The tick rate and per-card reduction are read from config at
 * construction.
 */
package ru.bravazo.extraae.common.tile.machine;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.api.ExtraAEAPI;
import ru.bravazo.extraae.api.recipe.MachineEnergizerRecipe;
import ru.bravazo.extraae.common.container.slot.SlotItemCrystal;
import ru.bravazo.extraae.config.property.PropertyMechanism;
import ru.bravazo.ticglib.api.utils.helpers.ArrayHelper;

public class TileEntityEnergizer extends BaseMechanismTileEntity<TileEntityEnergizer> {

    private static final int[] ACCESSIBLE_SLOT = ArrayHelper.createIntArray(3);
    private static final int[] ACCESSIBLE_SLOTS_SIDE = ArrayHelper.createIntArray(1, 1);

    protected final PropertyMechanism config = ExtraAE.getInstance().getConfig().getMechanismProperty(this.getClass());

    /**
     * @return Возвращает текущий рецепт
     */
    @Nullable
    public MachineEnergizerRecipe getCurrentRecipe() {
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
    private MachineEnergizerRecipe currentRecipe;
    //Внутренняя переменная для отслеживания текущего прогресса
    private int progress;
    private int energyRequired;

    /**
     * The tick rate, per-card energy cost and per-card tick reduction are fixed from the config
     * when the tile is built.
     */
    private final int baseWorkTick;
    private final int energyCostUpgrade;
    protected int workTicksUpgrade;
    protected int speedUpgrades;
    private final int baseWorkTicksUpgrade;
    /**
     * Distinct from the inherited ticksExisted that drives the cycle; this class does not save it.
     */
    private int tickExisted;


    public TileEntityEnergizer() {
        super("energizer", 3, 64, TileEntityEnergizer.class);

        this.baseWorkTick = this.config.getTickRate();
        this.baseWorkTicksUpgrade = this.config.getSpeedTickUpgradeTact();
        this.energyCostUpgrade = this.config.getEnergyCostUpgrade();
        // Replaces the capacity that the base constructor set from the config with a fixed 5E06.
        this.setEnergyCapacity(5E06);
    }

    /**
     * Посчитать требуемое количество энергию для проделывания работы
     *
     * @return Количество энергии для обработки
     */
    public int getEnergyRequired() {
        ItemStack itemStackInput = this.func_70301_a(0);
        // Example: 50 per item, 16 items and 2 cards at cost 20 draw 50 * 16 + 2 * 20 = 840 each
        // tick; an empty input slot leaves just the base 50.
        if (itemStackInput != null && this.speedUpgrades > 0) {
            return this.energyRequired * itemStackInput.field_77994_a + speedUpgrades * getEnergyCostUpgrade();
        } else if (itemStackInput != null && speedUpgrades == 0) {
            return this.energyRequired * itemStackInput.field_77994_a;
        } else {
            return this.energyRequired;
        }
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        if (itemStack == null || itemStack.field_77994_a <= 0) {
            return false;
        }
        else {
            // Only slot 0 accepts, and only crystal inputs; slots 1 and 2 refuse everything
            // through this check.
            return slot == 0 && SlotItemCrystal.isInput(itemStack);
        }
    }

    @Override
    protected void processCommonTick() {
        super.processCommonTick();
        Invoke.server(() -> {
            // Upgrades are counted first, so this tick's cost and cycle length reflect slot 2.
            updateUpgrades();
            // A recipe a script removed (or a reload dropped) is no longer run.
            if (currentRecipe == null || !ExtraAEAPI.energizerRecipes.contains(currentRecipe) || !currentRecipe.matches(this)
                    || !canPlaceOutput(1, recipeOutput(currentRecipe))) {
                currentRecipe = findRecipe();
                // A new or lost recipe restarts the cycle.
                ticksExisted = 0;
            }
            if (currentRecipe == null) {
                progress = 0;
                return;
            }
            // Draws the full batch cost on each powered tick; without power the counter holds.
            if (workTick(getEnergyRequired(), getCurrentBaseTick())) {
                // The whole input stack is processed at once: one output for each input item.
                placeOutput(1, recipeOutput(currentRecipe));
                // The input is cleared only after the output is placed, because recipeOutput reads
                // slot 0 to size the batch.
                func_70299_a(0, null);
                ticksExisted = 0;
            }
            // Percentage of the current cycle; it reads 0 right after a batch finishes.
            progress = ticksExisted * 100 / getCurrentBaseTick();
        });
    }

    private void updateUpgrades() {
        speedUpgrades = countSpeedUpgrades(2);
        // Cards times the configured tact: 3 cards at 10 shorten the cycle by 30 ticks.
        workTicksUpgrade = speedUpgrades * baseWorkTicksUpgrade;
    }

    private ItemStack recipeOutput(MachineEnergizerRecipe recipe) {
        ItemStack output = recipe.getOutput();
        ItemStack input = func_70301_a(0);
        // The output count is multiplied by the input count, so 1 per item with 16 items gives 16,
        // and an empty slot 0 gives 0. The fit check therefore tests the whole batch: adding 16 to
        // 50 already in slot 1 exceeds 64, so the recipe is passed over.
        output.field_77994_a *= input == null ? 0 : input.field_77994_a;
        return output;
    }

    @Nullable
    private MachineEnergizerRecipe findRecipe() {
        // List order sets priority; energyRequired comes from the first recipe that matches and
        // fits.
        for (MachineEnergizerRecipe recipe : ExtraAEAPI.energizerRecipes) {
            if (recipe.matches(this) && canPlaceOutput(1, recipeOutput(recipe))) {
                energyRequired = recipe.getEnergyUsage();
                return recipe;
            }
        }
        energyRequired = 0;
        return null;
    }

    public int getCurrentBaseTick() {
        int work = this.baseWorkTick - workTicksUpgrade;
        // Example: 80 minus 30 gives 50 ticks; any result at or below 0 becomes 1.
        return work <= 0 ? 1 : work;
    }

    public boolean canTickNew(int tick) {
        // True only for zero or negative ticks.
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
        // The same array is returned for every side, built from the count 3 to match the
        // inventory.
        return ACCESSIBLE_SLOT;
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        return func_94041_b(slot, itemStack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        // Extraction is allowed from slot 1 whatever the stack.
        return slot == 1;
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
            // Recipe and upgrades are rebuilt from the loaded inventory, and findRecipe sets
            // energyRequired anew.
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
        // Unlike the triple-slot machines, this does not save tickExisted.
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
        // Reads the same four keys that writeDefaultNBT writes; the loaded energyRequired is
        // replaced once findRecipe runs after loading.
        progress = nbt.func_74762_e("progress");
        energyRequired = nbt.func_74762_e("energyRequired");
        speedUpgrades = nbt.func_74762_e("speedUpgrades");
        workTicksUpgrade = nbt.func_74762_e("workTicksUpgrade");
    }

}
