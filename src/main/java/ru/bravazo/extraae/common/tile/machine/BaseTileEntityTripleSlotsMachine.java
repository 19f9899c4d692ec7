/*
 * Runs a recipe machine over five slots: inputs in 0 to 2, output in 3 and speed cards in 4. On
 * each server tick, processCommonTick recounts the cards and re-checks the held recipe against the
 * recipe list, the inputs and the room in slot 3. If that check fails, it searches again with
 * findRecipe and restarts the cycle. workTick then draws the per-tick energy and advances the
 * inherited ticksExisted. When that counter reaches getWorkBaseTick, the inputs are consumed, the
 * output is merged into slot 3 and the counter resets. Subclasses supply the recipe list, cycle
 * length and upgrade costs.
 */
package ru.bravazo.extraae.common.tile.machine;

import appeng.api.implementations.items.IUpgradeModule;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.extraae.api.recipe.MachineDefaultRecipe;
import ru.bravazo.simplecore.api.util.ArraysUtils;
import ru.bravazo.ticglib.api.common.inventory.utils.InventoryUtil;

public abstract class BaseTileEntityTripleSlotsMachine<T extends BaseTileEntityTripleSlotsMachine<T, R>, R extends MachineDefaultRecipe> extends BaseMechanismTileEntity<T> {

    /**
     * A recipe set here is still re-checked on the next tick and replaced if it no longer matches;
     * this call does not change energyRequired.
     */
    public void setCurrentRecipe(@Nullable R currentRecipe) {
        this.currentRecipe = currentRecipe;
    }

    public void setEnergyRequired(int energyRequired) {
        this.energyRequired = energyRequired;
    }

    /**
     * Overwritten from slot 4 by updateUpgrades at the start of every server tick, as is
     * speedUpgrades.
     */
    public void setWorkTicksUpgrade(int workTicksUpgrade) {
        this.workTicksUpgrade = workTicksUpgrade;
    }

    public void setSpeedUpgrades(int speedUpgrades) {
        this.speedUpgrades = speedUpgrades;
    }

    private static final int[] ACCESSIBLE_SLOT = ArraysUtils.createIntArray(5, 0);
    private static final int[] ACCESSIBLE_SLOTS_SIDE = ArraysUtils.createIntArray(1, 3);
    /**
     * Null while no recipe matches; it is not saved, so it is found again after loading.
     */
    @Nullable
    private R currentRecipe;
    //Внутренняя переменная для отслеживания текущего прогресса
    private int progress;
    /**
     * Per-tick energy of the current recipe before upgrades, set by findRecipe and zero when
     * nothing matched.
     */
    private int energyRequired;
    protected int workTicksUpgrade;
    protected int speedUpgrades;
    /**
     * Saved and loaded under its own key; distinct from the inherited ticksExisted that the work
     * cycle advances.
     */
    protected int tickExisted;

    /**
     * @return Возвращает текущий рецепт
     */
    @Nullable
    public R getCurrentRecipe() {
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


    public BaseTileEntityTripleSlotsMachine(String inventoryName, int inventorySize, int inventoryStackLimit, Class<T> tileClass) {
        super(inventoryName, inventorySize, inventoryStackLimit, tileClass);
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Empty stacks are refused. Slot 4 takes only AE upgrade modules, slots 0 to 2 take
        // anything, and slot 3 and above take nothing, which keeps automation out of the output
        // slot.
        if (itemStack == null || itemStack.field_77994_a <= 0) {
            return false;
        } else if (slot == 4) {
            return itemStack.func_77973_b() instanceof IUpgradeModule;
        } else {
            return slot < 3;
        }
    }

    /**
     * Посчитать требуемое количество энергию для проделывания работы
     *
     * @return Количество энергии для обработки
     */
    public int getEnergyRequired() {
        // Example: a recipe using 100 per tick with 2 speed cards at an upgrade cost of 20 draws
        // 100 + 2 * 20 = 140 each tick.
        return calculateEnergyRequired(this.speedUpgrades, this.energyRequired);
    }

    @Override
    protected void processCommonTick() {
        super.processCommonTick();
        Invoke.server(() -> {
            // Upgrades are counted first, so this tick's energy cost and cycle length match what
            // is in slot 4 now.
            updateUpgrades();
            // A recipe a script removed (or a reload dropped) is no longer run.
            if (currentRecipe == null || !getRecipes().contains(currentRecipe) || !currentRecipe.matches(this)
                    || !canPlaceOutput(3, recipeOutput(currentRecipe))) {
                setCurrentRecipe(findRecipe());
                // A new or lost recipe restarts the cycle, so progress is not carried across
                // recipes.
                ticksExisted = 0;
            }
            if (currentRecipe == null) {
                // When nothing matches, no energy is drawn and the bar shows zero.
                progress = 0;
                return;
            }
            // workTick returns false without advancing when the energy draw fails, so a starved
            // machine pauses instead of losing progress. Example: a base of 100 ticks minus 30
            // from upgrades completes after 70 powered ticks.
            if (workTick(getEnergyRequired(), getWorkBaseTick())) {
                for (ItemStack input : currentRecipe.getInputs()) {
                    // Null entries in the recipe's input list are skipped.
                    if (input != null) consumeInput(input);
                }
                // Room in slot 3 was checked for this recipe at the start of the tick.
                placeOutput(3, recipeOutput(currentRecipe));
                ticksExisted = 0;
            }
            // Percentage of the cycle: 35 of 70 ticks gives 50, and it reads 0 right after an
            // output.
            progress = ticksExisted * 100 / getWorkBaseTick();
        });
    }

    private void updateUpgrades() {
        speedUpgrades = countSpeedUpgrades(4);
        // Example: 2 cards and a tact of 15 shorten the cycle by 30 ticks.
        workTicksUpgrade = speedUpgrades * getWorkTickUpgrades();
    }

    private ItemStack recipeOutput(R recipe) {
        // Sized to the recipe's output count, both for the fit check and for placement.
        ItemStack output = recipe.getOutput();
        output.field_77994_a = recipe.getOutputStackSize();
        return output;
    }

    /**
     * The first recipe that matches the inputs and whose output fits slot 3; it also sets energyRequired.
     */
    @Nullable
    private R findRecipe() {
        // Recipes are tried in list order, so the first match wins.
        for (R recipe : getRecipes()) {
            if (recipe.matches(this) && canPlaceOutput(3, recipeOutput(recipe))) {
                energyRequired = recipe.getEnergyUsage();
                return recipe;
            }
        }
        energyRequired = 0;
        return null;
    }

    private void consumeInput(ItemStack input) {
        // Takes the input's count from slots 0 to 2 in order. Example: needing 5 with 3 matching
        // in slot 0 and 4 in slot 1 takes 3 then 2, leaving slot 1 with 2.
        int left = input.field_77994_a;
        for (int slot = 0; slot < 3 && left > 0; slot++) {
            ItemStack stack = func_70301_a(slot);
            if (InventoryUtil.isStackEqual(stack, input)) {
                left -= func_70298_a(slot, left).field_77994_a;
            }
        }
    }

    /**
     * Может ли обновить задачу с пол тика
     *
     * @param tick Тик
     * @return True - да, может
     */
    public boolean canTickNew(int tick) {
        // True only for zero or negative ticks.
        return tick <= 0;
    }

    /**
     * @return Базовый тик работы
     */
    public abstract int getWorkBaseTick();

    /**
     * @return Количество ускорений для работы
     */
    public abstract int getWorkTickUpgrades();

    /**
     * Redeclared abstract, so each subclass must supply its own cost instead of the IMechanism
     * default.
     */
    @Override
    public abstract int getEnergyCostUpgrade();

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
        return slot == 3 && itemStack != null && itemStack.field_77994_a > 0;
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        // Called after super, so the machine's own fields load after the inherited energy and
        // counter data.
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
            // The upgrade counts and currentRecipe are derived again from the loaded inventory,
            // and findRecipe also sets energyRequired anew.
            updateUpgrades();
            setCurrentRecipe(findRecipe());
        });
    }

    /**
     * Записать в внутренний NBT tileentity
     *
     * @param nbt NBT tileentity
     */
    protected void writeDefaultNBT(NBTTagCompound nbt) {
        // currentRecipe is not part of this compound; it is looked up again on load.
        nbt.func_74768_a("progress", progress);
        nbt.func_74768_a("energyRequired", energyRequired);
        nbt.func_74768_a("speedUpgrades", speedUpgrades);
        nbt.func_74768_a("workTicksUpgrade", workTicksUpgrade);
        nbt.func_74768_a("tickExisted", tickExisted);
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
        tickExisted = nbt.func_74762_e("tickExisted");
    }

    /**
     * Also used each tick to confirm the held recipe is still listed; its order sets recipe
     * priority.
     */
    protected abstract List<R> getRecipes();
}
