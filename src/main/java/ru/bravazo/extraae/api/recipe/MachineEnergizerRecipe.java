/*
 * Describes a recipe with one input stack, an output stack and an energy cost. matches looks only
 * at slot 0 and ticks the required input off a working list. The recipe holds if that list ends up
 * empty.
 */
package ru.bravazo.extraae.api.recipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import org.jetbrains.annotations.NotNull;

public class MachineEnergizerRecipe {
    protected ItemStack output;
    protected ItemStack input;
    protected int energyUsage;

    public MachineEnergizerRecipe(ItemStack output, int energyUsage, ItemStack input) {
        this.output = output;
        this.energyUsage = energyUsage;
        this.input = input;
    }

    public ItemStack getOutput() {
        return this.output.func_77946_l();
    }

    public boolean matches(IInventory inventory) {
        // A fresh list is built on every call, so matches keeps no state between calls. A null
        // input is never removed from it, so in that case the result is always false.
        List<Object> inputsMissing = new ArrayList<>(Collections.singletonList(input));

        for (int i = 0; i < 1; ++i) {
            ItemStack itemStackInSlot = inventory.func_70301_a(i);
            if (itemStackInSlot != null) {
                Iterator<Object> iterator = inputsMissing.iterator();

                // The outer loop runs its body once and then breaks. The inner iterator walks the
                // list of missing inputs once for the single slot.
                while (true) {
                    while (iterator.hasNext()) {
                        Object required = iterator.next();
                        // Entries can be Strings (ore dictionary names) or ItemStacks. A String
                        // matches if the slot stack passes func_77969_a against any stack
                        // registered under that name.
                        if (required instanceof String) {
                            List<ItemStack> itemStackOres =
                                    OreDictionary.getOres((String) required);
                            for (ItemStack itemStackOre : itemStackOres) {
                                if (itemStackInSlot.func_77969_a(itemStackOre)) {
                                    iterator.remove();
                                }
                            }
                        } else if (required instanceof ItemStack) {
                            ItemStack itemStackInput = (ItemStack) required;
                            // An ItemStack entry is compared with simpleAreStacksEqual. The slot's
                            // count (field_77994_a) is never read, so any non-null stack of the
                            // right kind counts.
                            if (simpleAreStacksEqual(itemStackInput, itemStackInSlot)) {
                                iterator.remove();
                            }
                        }
                    }
                    break;
                }
            }
        }
        // For example, if slot 0 holds the required item with the same func_77960_j value, the
        // entry is removed and the method returns true. If slot 0 is null, the list keeps its
        // entry and the method returns false.
        return inputsMissing.isEmpty();
    }

    /**
     * Only the func_77973_b result (compared by identity) and the func_77960_j value are compared.
     * Any other data on the two stacks plays no part.
     */
    private boolean simpleAreStacksEqual(@NotNull ItemStack input, ItemStack stack) {
        // 32767 is the wildcard damage value and matches any damage
        boolean damageMatches = input.func_77960_j() == 32767 || input.func_77960_j() == stack.func_77960_j();
        return input.func_77973_b() == stack.func_77973_b() && damageMatches;
    }

    public ItemStack getInput() {
        return this.input;
    }

    public int getEnergyUsage() {
        return this.energyUsage;
    }
}
