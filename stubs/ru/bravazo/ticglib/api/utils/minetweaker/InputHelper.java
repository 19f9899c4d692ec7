// Stand-in for TicLib's MineTweaker InputHelper: converts MineTweaker stacks and ingredients to Minecraft stacks.
package ru.bravazo.ticglib.api.utils.minetweaker;

import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

public final class InputHelper {
    public static ItemStack toStack(IItemStack stack) {
        return stack == null ? null : MineTweakerMC.getItemStack(stack);
    }

    public static ItemStack[] toIngredientStacks(IIngredient[] ingredients) {
        ItemStack[] stacks = new ItemStack[ingredients.length];
        for (int i = 0; i < stacks.length; i++) stacks[i] = ingredients[i] == null ? null : MineTweakerMC.getItemStack(ingredients[i]);
        return stacks;
    }
}
