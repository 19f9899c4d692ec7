/*
 * Keeps one global recipe list per machine and offers one registration method for each. Each
 * register method builds a recipe from its arguments, appends it to the matching list and returns
 * the same object to the caller. Registration order is kept, and nothing rejects duplicates:
 * registering identical arguments twice leaves two entries.
 */
package ru.bravazo.extraae.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.extraae.api.recipe.MachineCentrifugeImpulseRecipe;
import ru.bravazo.extraae.api.recipe.MachineDefaultRecipe;
import ru.bravazo.extraae.api.recipe.MachineEnergizerRecipe;
import ru.bravazo.extraae.api.recipe.MachineEtcherRecipe;

public class ExtraAEAPI {

    /**
     * These lists are public, static and mutable, so any code can read, add to or replace them.
     * Recipes are held in the order they were registered.
     */
    public static List<MachineDefaultRecipe> aggregatorRecipes = new ArrayList<>();
    public static List<MachineEtcherRecipe> etcherRecipes = new ArrayList<>();
    public static List<MachineCentrifugeImpulseRecipe> centrifugeImpulseRecipes = new ArrayList<>();
    public static List<MachineEnergizerRecipe> energizerRecipes = new ArrayList<>();

    public static @NotNull MachineDefaultRecipe registerAggregatorRecipe(
            ItemStack output, int outputStackSize, int energyUsed, ItemStack[] inputs) {
        MachineDefaultRecipe recipe = new MachineDefaultRecipe(output, outputStackSize, energyUsed, inputs);
        aggregatorRecipes.add(recipe);
        return recipe;
    }

    /**
     * An etcher recipe is also a MachineDefaultRecipe by type, but it is added only to
     * etcherRecipes and never to aggregatorRecipes.
     */
    public static @NotNull MachineEtcherRecipe registerEtcherRecipe(
            ItemStack output, int outputStackSize, int energyUsed, ItemStack[] inputs) {
        MachineEtcherRecipe recipe = new MachineEtcherRecipe(output, outputStackSize, energyUsed, inputs);
        etcherRecipes.add(recipe);
        return recipe;
    }

    public static @NotNull MachineCentrifugeImpulseRecipe registerCentrifugeImpulseRecipe(
            ItemStack output, int outputStackSize, int energyUsed, ItemStack input) {
        MachineCentrifugeImpulseRecipe recipe =
                new MachineCentrifugeImpulseRecipe(output, outputStackSize, energyUsed, input);
        centrifugeImpulseRecipes.add(recipe);
        return recipe;
    }

    /**
     * Unlike the other three, energizer recipes take no output stack size.
     */
    public static @NotNull MachineEnergizerRecipe registerEnergizerRecipe(
            ItemStack output, int energyUsed, ItemStack input) {
        MachineEnergizerRecipe recipe = new MachineEnergizerRecipe(output, energyUsed, input);
        energizerRecipes.add(recipe);
        return recipe;
    }
}
