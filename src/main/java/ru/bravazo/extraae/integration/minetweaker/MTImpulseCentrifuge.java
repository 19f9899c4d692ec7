/*
 * Exposes impulse centrifuge recipe editing to scripts as mods.extraae.ImpulseCentrifuge. Script
 * calls become undoable actions run by MineTweakerAPI.apply that edit the shared static list
 * ExtraAEAPI.centrifugeImpulseRecipes. Add appends a recipe and its undo removes it; Remove pulls
 * out a recipe by output and keeps it so undo can return it.
 */
package ru.bravazo.extraae.integration.minetweaker;

import minetweaker.IUndoableAction;
import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import net.minecraft.item.ItemStack;

import ru.bravazo.extraae.api.ExtraAEAPI;
import ru.bravazo.extraae.api.recipe.MachineCentrifugeImpulseRecipe;
import ru.bravazo.ticglib.api.utils.minetweaker.InputHelper;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenClass("mods.extraae.ImpulseCentrifuge")
public class MTImpulseCentrifuge {

    /**
     * Takes an output with stack size and energy but only one input stack; both stacks go through
     * InputHelper.toStack into a MachineCentrifugeImpulseRecipe, with no checks here.
     */
    @ZenMethod
    public static void addRecipe(IItemStack output, int outputStackSize, int energyUsed, IItemStack input) {
        MineTweakerAPI.apply(new MTImpulseCentrifuge.Add(new MachineCentrifugeImpulseRecipe(
                InputHelper.toStack(output), outputStackSize, energyUsed, InputHelper.toStack(input))));
    }

    /**
     * Only outputs are compared; the script ingredient is turned into a single ItemStack for that.
     */
    @ZenMethod
    public static void removeRecipe(IIngredient output) {
        MineTweakerAPI.apply(new MTImpulseCentrifuge.Remove(MineTweakerMC.getItemStack(output)));
    }

    private static class Remove implements IUndoableAction {

        private final ItemStack output;
        /**
         * Remains null until apply removes a match; with no match, undo has nothing to restore.
         */
        private MachineCentrifugeImpulseRecipe recipe;

        public Remove(ItemStack output) {
            this.output = output;
        }

        @Override
        public void apply() {
            // Takes out only the first recipe whose output matches, then breaks out so the list it
            // just changed is not walked again.
            for (final MachineCentrifugeImpulseRecipe candidate : ExtraAEAPI.centrifugeImpulseRecipes) {
                final ItemStack itemStack = candidate.getOutput();
                // only the recipe producing the requested item is removed
                if (itemStack != null && this.output != null && this.output.func_77969_a(itemStack)) {
                    ExtraAEAPI.centrifugeImpulseRecipes.remove(candidate);
                    this.recipe = candidate;
                    break;
                }
            }
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        /**
         * The recipe comes back at the end of the list, not necessarily where it was before
         * removal.
         */
        @Override
        public void undo() {
            if (this.recipe != null) {
                ExtraAEAPI.centrifugeImpulseRecipes.add(this.recipe);
            }
        }

        /**
         * The simple name is Remove, so the text reads "RemovingRemoveRecipe for " then
         * func_82833_r of the output, or "null" if the output is null.
         */
        @Override
        public String describe() {
            return "Removing" + this.getClass().getSimpleName() + "Recipe for " + (this.output == null ? null : this.output.func_82833_r());
        }

        @Override
        public String describeUndo() {
            return "Restoring" + this.getClass().getSimpleName() + "Recipe for " + (this.output == null ? null : this.output.func_82833_r());
        }

        @Override
        public Object getOverrideKey() {
            return null;
        }
    }

    private static class Add implements IUndoableAction {

        private final MachineCentrifugeImpulseRecipe recipe;

        public Add(MachineCentrifugeImpulseRecipe recipe) {
            this.recipe = recipe;
        }

        @Override
        public void apply() {
            ExtraAEAPI.centrifugeImpulseRecipes.add(this.recipe);
        }

        @Override
        public boolean canUndo() {
            return true;
        }

        @Override
        public void undo() {
            ExtraAEAPI.centrifugeImpulseRecipes.remove(this.recipe);
        }

        /**
         * The simple name is Add, so this gives "Adding Add Recipe for " followed by func_77977_a
         * of the recipe's output.
         */
        @Override
        public String describe() {
            return "Adding " + this.getClass().getSimpleName() + " Recipe for " +
                    this.recipe.getOutput().func_77977_a();
        }

        @Override
        public String describeUndo() {
            return "Removing" + this.getClass().getSimpleName() + "Recipe for " +
                    this.recipe.getOutput().func_77977_a();
        }

        @Override
        public Object getOverrideKey() {
            return null;
        }
    }


}
