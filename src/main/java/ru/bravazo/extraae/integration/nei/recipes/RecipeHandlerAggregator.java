/*
 * Shows the recipes in ExtraAEAPI.aggregatorRecipes in NEI, with inputs in a row and one output to
 * the right. Every lookup scans that shared list. An identifier lookup takes all recipes that have
 * inputs, an output lookup takes the first match, and an ingredient lookup takes every recipe that
 * uses or makes the stack. Each hit becomes a MachineCachedRecipe, which lays out its stacks in
 * its constructor; computeVisuals follows before ingredients are permuted or cycled. The
 * background draws the machine panel and a progress bar timed by the aggregator's configured tick
 * rate.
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
import ru.bravazo.extraae.api.recipe.MachineDefaultRecipe;
import ru.bravazo.extraae.common.tile.machine.TileEntityAggregator;
import ru.bravazo.extraae.config.property.PropertyMechanism;

public class RecipeHandlerAggregator extends BaseRecipeHandler {
    public RecipeHandlerAggregator() {
        // The catalyst is the aggregator block; the tab is 40 high and 130 wide.
        super(new ItemStack(registry.getBlockAggregator()), "extraae:extraae.blockAggregator", "", 40, 130);
    }

    @Override
    public String getRecipeName() {
        return StatCollector.func_74838_a("tile.extraae.blockAggregator.name");
    }

    /**
     * A second identifier that loadCraftingRecipes accepts besides the overlay identifier.
     */
    public String getRecipeID() {
        return "extraae.aggregatorCrafting";
    }

    @Override
    public String getOverlayIdentifier() {
        return "aggregatorCrafting";
    }

    @Override
    protected Rectangle rectangle() {
        // Spans x 85 to 111 and y 10 to 28, covering the 24x14 progress bar drawn at 87,11.
        return new Rectangle(85, 10, 26, 18);// Рабочая зона
    }

    public void drawBackground(final int recipe) {
        super.drawBackground(recipe);

        PropertyMechanism propertyMachine = ExtraAE.getInstance().getConfig().getMechanismProperty(TileEntityAggregator.class);

        // The bar sprite is read from u 130, just right of the 130-wide panel that drawTexture
        // copies from u 0. One fill of the bar takes getTickRate ticks.
        drawProgressBar(87, 11, 130, 0, 24, 14, propertyMachine.getTickRate(), 0);
    }

    @Override
    protected void drawTexture(int recipe) {
        // Panel at 18,2, so the input slots from x 23 and the output at x 123 fall inside it.
        GuiDraw.drawTexturedModalRect(18, 2,0,0, 130, 34);// Выравнивание
    }

    @Override
    protected String guiTexture() {
        return "gui_aggregator_nei";
    }

    public List<? extends MachineDefaultRecipe> getRecipes() {
        return ExtraAEAPI.aggregatorRecipes;
    }

    public MachineCachedRecipe getCachedRecipe(MachineDefaultRecipe recipe) {
        return new MachineCachedRecipe(recipe);
    }

    /**
     * Holds the positioned stacks and the energy usage for one recipe. The constructor fills every
     * field, so an instance is complete when created.
     */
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

        public void setIngredients(@NotNull final MachineDefaultRecipe recipe) {
            // Inputs 0, 1 and 2 are placed at x 23, 43 and 63, all on y 11.
            int i = 0, x = 23 , y = 11; //Нулевая точка, первый предмет

            int itemsPerRow = 3; // количество предметов в строке
            int positionIncrement = 20; // Расстояние между предметами


            ItemStack[] itemStackRecipeInputs = recipe.getInputs();//ввод рецепта
            for (ItemStack itemStack : itemStackRecipeInputs) {

                int xx = x;
                if (i < itemsPerRow * 1) {
                    xx = x + i % itemsPerRow * positionIncrement; // X-ось
                }
                this.ingredients.add(new PositionedStack(itemStack, xx, y));
                i++;

            }
        }

        /**
         * The shown count comes from getOutputStackSize, not from the output stack itself. The
         * stack is rebuilt from item and damage only, then placed at 123,11.
         */
        protected void setOutput(@NotNull final MachineDefaultRecipe recipe) {
            ItemStack itemStack = new ItemStack(recipe.getOutput().func_77973_b(), recipe.getOutputStackSize(),
                    recipe.getOutput().func_77960_j());
            result = new PositionedStack(itemStack, 123, 11);
        }

        @Override
        public List<PositionedStack> getIngredients() {
            // Dividing cycleticks by 20 advances the shown permutations once every 20 ticks.
            return getCycledIngredients(RecipeHandlerAggregator.this.cycleticks / 20, ingredients);
        }



        /**
         * Builds each slot's permutations. Every loader calls this before setIngredientPermutation
         * and before any cycling.
         */
        public void computeVisuals() {
            for (PositionedStack p : ingredients) {
                p.generatePermutations();
            }
        }

        @Override
        public boolean contains(Collection<PositionedStack> ingredients, @NotNull ItemStack ingredient) {
            return super.contains(ingredients, ingredient);
        }

        public MachineCachedRecipe(MachineDefaultRecipe recipe) {
            // The list must exist before setIngredients, which appends to it.
            this.ingredients = new ArrayList<>();
            setIngredients(recipe);
            setOutput(recipe);
            this.energyUsage = recipe.getEnergyUsage();
        }
    }

    public void loadCraftingRecipes(final String outputId, Object... results) {
        // The overlay identifier (sent by the transfer rectangle) and the recipe ID both list
        // every recipe, skipping null recipes and recipes without inputs. For "item", results[0]
        // is taken as the stack to look up. Any other identifier adds nothing.
        if (outputId.equals(getOverlayIdentifier()) || outputId.equals(getRecipeID())) {
            for (final MachineDefaultRecipe recipe : ExtraAEAPI.aggregatorRecipes)
                if (recipe != null && recipe.getInputs() != null) {
                    final MachineCachedRecipe cachedRecipe = getCachedRecipe(recipe);
                    cachedRecipe.computeVisuals();
                    arecipes.add(cachedRecipe);
                }
        } else if (outputId.equals("item")) {
            loadCraftingRecipes((ItemStack) results[0]);
        }
    }

    public void loadCraftingRecipes(final ItemStack result) {
        // getRecipe returns only the first match, so at most one recipe is added even when several
        // share the output.
        final MachineDefaultRecipe recipe = getRecipe(result);
        if (recipe != null) {
            final MachineCachedRecipe cachedRecipe = getCachedRecipe(recipe);
            cachedRecipe.computeVisuals();
            cachedRecipe.setIngredientPermutation(cachedRecipe.ingredients, result);
            arecipes.add(cachedRecipe);
        }
    }

    public void loadUsageRecipes(final ItemStack ingredient) {

        // The list also holds recipes whose output matches the stack, so the usage view shows
        // recipes that make it as well.
        List<MachineDefaultRecipe> recipes = getRecipeInput(ingredient);
        for (MachineDefaultRecipe recipe: recipes){
            if (recipe != null) {
                final MachineCachedRecipe cachedRecipe = getCachedRecipe(recipe);
                cachedRecipe.computeVisuals();
                cachedRecipe.setIngredientPermutation(cachedRecipe.ingredients, ingredient);
                arecipes.add(cachedRecipe);
            }
        }
    }

    @Nullable
    public static MachineDefaultRecipe getRecipe(ItemStack output) {
        for (final MachineDefaultRecipe recipe : ExtraAEAPI.aggregatorRecipes) {
            if (recipe != null && recipe.getOutput() != null && recipe.getOutput().func_77969_a(output)) {
                return recipe;
            }
        }
        return null;
    }

    @NotNull
    private static List<MachineDefaultRecipe> getRecipeInput(ItemStack input) {
        List<MachineDefaultRecipe> list = new ArrayList<>();
        for (final MachineDefaultRecipe recipe : ExtraAEAPI.aggregatorRecipes) {
            if (recipe != null && ((recipe.getOutput() != null && recipe.getOutput().func_77969_a(input)) ||
                    containsItemStack(recipe.getInputs(), input))) {
                list.add(recipe);
            }
        }
        return list;
    }
}
