/*
 * Behaves exactly like MachineDefaultRecipe. Its own type lets ExtraAEAPI keep etcher recipes in a
 * separate list.
 */
package ru.bravazo.extraae.api.recipe;

import net.minecraft.item.ItemStack;

public class MachineEtcherRecipe extends MachineDefaultRecipe {

    public MachineEtcherRecipe(ItemStack output, int outputStackSize, int energyUsage, ItemStack[] inputs) {
        super(output, outputStackSize, energyUsage, inputs);
    }
}
