/*
 * Describes a single-input recipe: an output stack, an output stack size, an energy cost and one
 * input stack. matches checks the inventory against the input using slot 0 only.
 */
package ru.bravazo.extraae.api.recipe;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import ru.bravazo.ticglib.api.common.inventory.utils.InventoryUtil;

public class MachineCentrifugeImpulseRecipe {
    protected ItemStack output;
    protected ItemStack input;
    protected int energyUsage;
    protected int outputStackSize;

    public MachineCentrifugeImpulseRecipe(ItemStack output, int outputStackSize, int energyUsage, ItemStack input) {
        this.output = output;
        this.energyUsage = energyUsage;
        this.input = input;
        this.outputStackSize = outputStackSize;
    }

    public ItemStack getOutput() {
        // The stored stack goes through func_77946_l instead of being returned as is, while
        // getInput hands back the stored field itself.
        return this.output.func_77946_l();
    }

    public boolean matches(IInventory inventory) {
        ItemStack itemStackInSlot = inventory.func_70301_a(0);
        // An empty slot 0 (null, or field_77994_a not above zero) fails at once. Otherwise the
        // answer comes from InventoryUtil.contains with the single input and the bounds 0 and 1.
        return itemStackInSlot != null && itemStackInSlot.field_77994_a > 0
                ? InventoryUtil.contains(inventory, new ItemStack[] { input }, 0, 1)
                : false;
    }

    public ItemStack getInput() {
        return this.input;
    }

    public int getEnergyUsage() {
        return this.energyUsage;
    }

    public int getOutputStackSize() {
        return outputStackSize;
    }
}
