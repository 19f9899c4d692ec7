/*
 * Describes a multi-input recipe: an output stack, an output stack size, an energy cost and an
 * array of input stacks. matches gates on the first three slots and then delegates to
 * InventoryUtil.contains over a wider range.
 */
package ru.bravazo.extraae.api.recipe;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import ru.bravazo.ticglib.api.common.inventory.utils.InventoryUtil;

public class MachineDefaultRecipe {

    protected ItemStack output;

    protected ItemStack[] inputs;
    protected int energyUsage;
    protected int outputStackSize;

    public MachineDefaultRecipe(ItemStack output, int outputStackSize, int energyUsage, ItemStack[] inputs) {
        this.output = output;
        this.energyUsage = energyUsage;
        this.inputs = inputs;
        this.outputStackSize = outputStackSize;
    }

    public ItemStack getOutput() {
        return this.output.func_77946_l();
    }

    public boolean matches(IInventory inventory) {
        // The first occupied slot among 0 to 2 decides the result when the inputs array has a
        // non-null entry. For example, with slot 1 occupied and inputs {null, X}, contains runs
        // once and its answer is returned. With every input null, the scan finds nothing to check
        // and ends with false.
        for (int slotIndex = 0; slotIndex < 3; slotIndex++) {
            ItemStack itemStackInSlot = inventory.func_70301_a(slotIndex);
            if (itemStackInSlot != null && itemStackInSlot.field_77994_a > 0) {
                for (ItemStack itemStack : inputs) {
                    if (itemStack != null) {
                        // The contains check uses the bounds 0 and 12, wider than the three slots
                        // scanned above. So whether the recipe matches depends on that range, not
                        // on which slot triggered the check.
                        return InventoryUtil.contains(inventory, inputs, 0, 12);
                    }
                }
            }
        }

        return false;
    }

    public ItemStack[] getInputs() {
        return this.inputs;
    }

    public int getEnergyUsage() {
        return this.energyUsage;
    }

    public int getOutputStackSize() {
        return outputStackSize;
    }
}
