/*
 * Shows the recipes in ExtraAEAPI.energizerRecipes in NEI as one input and one output on either
 * side of a progress bar. Loading follows the aggregator handler. Identifier lookups list every
 * recipe that has an input, output lookups take the first match, and usage lookups take every
 * recipe that makes or consumes the stack. MachineCachedRecipe positions both stacks in its
 * constructor, and computeVisuals runs before permutations are set. The bar's cycle length in
 * ticks comes from the energizer's configured tick rate.
 */
package ru.bravazo.extraae.integration.nei.recipes;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.PositionedStack;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.api.ExtraAEAPI;
import ru.bravazo.extraae.api.recipe.MachineEnergizerRecipe;
import ru.bravazo.extraae.common.tile.machine.TileEntityEnergizer;
import ru.bravazo.extraae.config.property.PropertyMechanism;

public class RecipeHandlerEnergizer extends BaseRecipeHandler {
    public RecipeHandlerEnergizer() {
        // The catalyst is the energizer block; the tab is 50 high and 90 wide.
        super(new ItemStack(registry.getBlockEnergizer()), "extraae:extraae.blockEnergizer", "", 50, 90);
    }

    @Override
    public String getRecipeName() {
        return StatCollector.func_74838_a("tile.extraae.blockEnergizer.name");
    }

    public String getRecipeID() {
        return "extraae.energizerCrafting";
    }

    @Override
    public String getOverlayIdentifier() {
        return "energizerCrafting";
    }

    @Override
    protected Rectangle rectangle() {
        // Spans x 67 to 90 and y 6 to 34, covering the 22x29 bar drawn at 68,5.
        return new Rectangle(67, 6, 23, 28);// Рабочая зона
    }

    public void drawBackground(final int recipe) {
        super.drawBackground(recipe);

        PropertyMechanism propertyMachine = ExtraAE.getInstance().getConfig().getMechanismProperty(TileEntityEnergizer.class);

        // The bar sprite starts at u 90, right after the 90-wide panel that drawTexture copies
        // from u 0. One fill takes getTickRate ticks.
        drawProgressBar(68, 5, 90, 0, 22, 29, propertyMachine.getTickRate(), 0);
    }

    @Override
    protected void drawTexture(int recipe) {
        // Panel at 38,2, 90x47, so the input at x 43 and the output at x 103 fall inside it.
        GuiDraw.drawTexturedModalRect(38, 2,0,0, 90, 47);// Выравнивание
    }

    @Override
    protected String guiTexture() {
        return "gui_energizer_nei";
    }

    public List<? extends MachineEnergizerRecipe> getRecipes() {
        return ExtraAEAPI.energizerRecipes;
    }

    public MachineCachedRecipe getCachedRecipe(MachineEnergizerRecipe recipe) {
        return new MachineCachedRecipe(recipe);
    }

    public class MachineCachedRecipe extends CachedRecipe {
        public PositionedStack getResult() {
            return result;
        }

        protected PositionedStack result;
        protected List<PositionedStack> ingredients;

        protected int energyUsage;

        public int getEnergyUsage() {
            return energyUsage;
        }

        public void setIngredients(@NotNull final MachineEnergizerRecipe recipe) {
            // A single slot at 43,11, left of the progress bar.
            this.ingredients.add(new PositionedStack(recipe.getInput(), 43, 11));
        }

        protected void setOutput(@NotNull final MachineEnergizerRecipe recipe) {
            // Unlike the aggregator, the output stack is shown as stored, with its own count, at
            // 103,11.
            result = new PositionedStack(recipe.getOutput(), 103, 11);
        }

        @Override
        public List<PositionedStack> getIngredients() {
            // Permutations advance once every 20 ticks.
            return getCycledIngredients(RecipeHandlerEnergizer.this.cycleticks / 20, ingredients);
        }



        public void computeVisuals() {
            for (PositionedStack p : ingredients) {
                p.generatePermutations();
            }
        }

        @Override
        public boolean contains(Collection<PositionedStack> ingredients, @NotNull ItemStack ingredient) {
            return super.contains(ingredients, ingredient);
        }

        public MachineCachedRecipe(MachineEnergizerRecipe recipe) {
            // The list must exist before setIngredients appends the input.
            this.ingredients = new ArrayList<>();
            setIngredients(recipe);
            setOutput(recipe);
            this.energyUsage = recipe.getEnergyUsage();
        }
    }

    public void loadCraftingRecipes(final String outputId, Object... results) {
        // The overlay identifier and the recipe ID both list every recipe, skipping null recipes
        // and recipes with a null input. For "item", results[0] is looked up as an output stack.
        if (outputId.equals(getOverlayIdentifier()) || outputId.equals(getRecipeID())) {
            for (final MachineEnergizerRecipe recipe : ExtraAEAPI.energizerRecipes)
                if (recipe != null && recipe.getInput() != null) {
                    final MachineCachedRecipe cachedRecipe = getCachedRecipe(recipe);
                    cachedRecipe.computeVisuals();
                    arecipes.add(cachedRecipe);
                }
        } else if (outputId.equals("item")) {
            loadCraftingRecipes((ItemStack) results[0]);
        }
    }

    public void loadCraftingRecipes(final ItemStack result) {
        // Only the first recipe with a matching output is shown.
        final MachineEnergizerRecipe recipe = getRecipe(result);
        if (recipe != null) {
            final MachineCachedRecipe cachedRecipe = getCachedRecipe(recipe);
            cachedRecipe.computeVisuals();
            cachedRecipe.setIngredientPermutation(cachedRecipe.ingredients, result);
            arecipes.add(cachedRecipe);
        }
    }

    public void loadUsageRecipes(final ItemStack ingredient) {

        // Includes recipes whose output matches, so the usage view also shows how the stack is
        // made.
        List<MachineEnergizerRecipe> recipeInput = getRecipeInput(ingredient);
        for (MachineEnergizerRecipe recipe: recipeInput){
            if (recipe != null) {
                final MachineCachedRecipe cachedRecipe = getCachedRecipe(recipe);
                cachedRecipe.computeVisuals();
                cachedRecipe.setIngredientPermutation(cachedRecipe.ingredients, ingredient);
                arecipes.add(cachedRecipe);
            }
        }
    }

    @Nullable
    public static MachineEnergizerRecipe getRecipe(ItemStack output) {
        for (final MachineEnergizerRecipe recipe : ExtraAEAPI.energizerRecipes) {
            if (recipe != null && recipe.getOutput() != null && recipe.getOutput().func_77969_a(output)) {
                return recipe;
            }
        }
        return null;
    }

    @NotNull
    private static List<MachineEnergizerRecipe> getRecipeInput(ItemStack input) {
        // The single input is matched as containsItemStack does; output matches use func_77969_a.
        List<MachineEnergizerRecipe> list = new ArrayList<>();
        for (final MachineEnergizerRecipe recipe : ExtraAEAPI.energizerRecipes) {
            // Wrapping the input in a one-element array reuses containsItemStack. A null input
            // yields an array holding only null, which never matches.
            if (recipe != null && ((recipe.getOutput() != null && recipe.getOutput().func_77969_a(input)) ||
                    containsItemStack(new ItemStack[] {recipe.getInput()}, input))) {
                list.add(recipe);
            }
        }
        return list;
    }
}
