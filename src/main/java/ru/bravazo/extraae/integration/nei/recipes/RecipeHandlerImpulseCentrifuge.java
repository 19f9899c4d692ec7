/*
 * Supplies NEI with impulse centrifuge recipes from ExtraAEAPI.centrifugeImpulseRecipes, each
 * shown in a MachineCachedRecipe with one input at (43,11), one output at (103,11) and the
 * recipe's energy usage. Recipes are loaded in one of three ways: by overlay or recipe ID, by
 * output item, or by an item matching either the input or the output. Each path builds the cached
 * recipe, runs computeVisuals and adds it to arecipes. drawBackground draws the base texture and
 * then a single progress bar timed by the centrifuge's configured tick rate.
 */
package ru.bravazo.extraae.integration.nei.recipes;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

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
import ru.bravazo.extraae.api.recipe.MachineCentrifugeImpulseRecipe;
import ru.bravazo.extraae.common.tile.machine.TileEntityImpulseCentrifuge;
import ru.bravazo.extraae.config.property.PropertyMechanism;

public class RecipeHandlerImpulseCentrifuge extends BaseRecipeHandler
{

	public RecipeHandlerImpulseCentrifuge()
	{
		super(new ItemStack(registry.getBlockImpulseCentrifuge()), "extraae:extraae.blockImpulseCentrifuge", "", 40, 90);
	}

	@Override
	public String getRecipeName()
	{
		return StatCollector.func_74838_a("tile.extraae.blockImpulseCentrifuge.name");
	}

	public String getRecipeID()
	{
		return "extraae.impulseCentrifugeCrafting";
	}

	@Override
	public String getOverlayIdentifier()
	{
		return "impulseCentrifugeCrafting";
	}

	@Override
	protected Rectangle rectangle()
	{
		return new Rectangle(67, 6, 23, 28);
	}

	@Override
	public void drawBackground(int recipe)
	{
		super.drawBackground(recipe);

		// Fetched on each redraw, so the bar follows the centrifuge tick rate the config holds at
		// that moment.
		PropertyMechanism propertyMachine = ExtraAE.getInstance().getConfig().getMechanismProperty(TileEntityImpulseCentrifuge.class);

		this.drawProgressBar(67, 12, 90, 0, 22, 29, propertyMachine.getTickRate(), 0);
	}

	@Override
	protected void drawTexture(int recipe)
	{
		GuiDraw.drawTexturedModalRect(38, 2, 0, 0, 90, 34);
	}

	@Override
	protected String guiTexture()
	{
		return "gui_impulse_centrifuge_nei";
	}

	public List<? extends MachineCentrifugeImpulseRecipe> getRecipes()
	{
		return ExtraAEAPI.centrifugeImpulseRecipes;
	}

	public MachineCachedRecipe getCachedRecipe(MachineCentrifugeImpulseRecipe recipe)
	{
		return new MachineCachedRecipe(recipe);
	}


	/**
	 * One centrifuge recipe prepared for display; the constructor fills ingredients, result and
	 * energyUsage in that order.
	 */
	public class MachineCachedRecipe extends TemplateRecipeHandler.CachedRecipe
	{

		@Override
		public PositionedStack getResult()
		{
			return this.result;
		}

		protected PositionedStack result;
		protected List<PositionedStack> ingredients = new ArrayList<PositionedStack>();

		public int getEnergyUsage()
		{
			return energyUsage;
		}

		protected int energyUsage;

		public void setIngredients(@NotNull MachineCentrifugeImpulseRecipe recipe)
		{
			// Each call appends exactly one stack, so after construction the ingredient list holds
			// a single entry.
			ingredients.add(new PositionedStack(recipe.getInput(), 43, 11));
		}

		protected void setOutput(@NotNull MachineCentrifugeImpulseRecipe recipe)
		{
			// The displayed count comes from getOutputStackSize, while the item and damage value
			// are copied from the output into a new stack.
			ItemStack itemStack = new ItemStack(recipe.getOutput().func_77973_b(), recipe.getOutputStackSize(), recipe.getOutput().func_77960_j());
			result = new PositionedStack(itemStack, 103, 11);
		}

		@Override
		public List<PositionedStack> getIngredients()
		{
			// Integer division by 20 advances the cycle index once every 20 ticks, which sets the
			// pace at which input permutations rotate.
			return getCycledIngredients(cycleticks / 20, this.ingredients);
		}

		/**
		 * Every load path calls this before setIngredientPermutation or before adding the recipe
		 * to arecipes, so each ingredient's permutations are filled first.
		 */
		public void computeVisuals()
		{
			for (PositionedStack stack : this.ingredients)
			{
				stack.generatePermutations();
			}
		}

		@Override
		public boolean contains(Collection<PositionedStack> ingredients, @NotNull ItemStack ingredient)
		{
			return super.contains(ingredients, ingredient);
		}

		public MachineCachedRecipe(MachineCentrifugeImpulseRecipe recipe)
		{
			super();

			setIngredients(recipe);
			setOutput(recipe);

			energyUsage = recipe.getEnergyUsage();
		}
	}

	public void loadCraftingRecipes(String outputId, Object... results)
	{
		// Either identifier lists every non-null recipe with a non-null input; an "item" request
		// is delegated, and any other id adds nothing.
		if (outputId.equals(getOverlayIdentifier()) || outputId.equals(getRecipeID()))
		{
			for (MachineCentrifugeImpulseRecipe recipe : ExtraAEAPI.centrifugeImpulseRecipes)
			{
				if (recipe != null)
				{
					if (recipe.getInput() != null)
					{
						MachineCachedRecipe cachedRecipe = this.getCachedRecipe(recipe);
						cachedRecipe.computeVisuals();
						arecipes.add(cachedRecipe);
					}
				}
			}
		}
		else if (outputId.equals("item"))
		{
			// Only results[0] is used and it is cast to ItemStack, so a first argument of another
			// type throws ClassCastException.
			this.loadCraftingRecipes((ItemStack) results[0]);
		}
	}

	public void loadCraftingRecipes(ItemStack result)
	{
		// getRecipe returns only the first recipe whose output matches, so at most one recipe is
		// added, and none when nothing matches.
		MachineCentrifugeImpulseRecipe recipe = getRecipe(result);

		if (recipe == null)
			return;

		MachineCachedRecipe cachedRecipe = this.getCachedRecipe(recipe);
		cachedRecipe.computeVisuals();
		cachedRecipe.setIngredientPermutation(cachedRecipe.ingredients, result);
		arecipes.add(cachedRecipe);
	}

	public void loadUsageRecipes(ItemStack ingredient)
	{
		// getRecipeInput returns a new list and never null, so an item that matches no recipe
		// leaves arecipes unchanged.
		List<MachineCentrifugeImpulseRecipe> recipeInput = getRecipeInput(ingredient);
		for (MachineCentrifugeImpulseRecipe recipe : recipeInput)
		{
			if (recipe != null)
			{
				MachineCachedRecipe cachedRecipe = this.getCachedRecipe(recipe);
				cachedRecipe.computeVisuals();
				cachedRecipe.setIngredientPermutation(cachedRecipe.ingredients, ingredient);
				arecipes.add(cachedRecipe);
			}
		}
	}

	@Nullable
	public static MachineCentrifugeImpulseRecipe getRecipe(ItemStack output)
	{
		// The scan follows list order and returns the first match, skipping null recipes and
		// recipes with a null output.
		for (MachineCentrifugeImpulseRecipe recipe : ExtraAEAPI.centrifugeImpulseRecipes)
		{
			if (recipe != null && recipe.getOutput() != null)
			{
				if (recipe.getOutput().func_77969_a(output))
				{
					return recipe;
				}
			}
		}
		return null;
	}

	@NotNull
	private static List<MachineCentrifugeImpulseRecipe> getRecipeInput(ItemStack input)
	{
		List<MachineCentrifugeImpulseRecipe> list = new ArrayList<MachineCentrifugeImpulseRecipe>();
		for (MachineCentrifugeImpulseRecipe recipe : ExtraAEAPI.centrifugeImpulseRecipes)
		{
			if (recipe != null)
			{
				// && binds tighter than ||, so the null check guards only the output comparison.
				// The single input is matched as containsItemStack does, and a recipe is listed
				// both for what it produces and for what it consumes.
				if (recipe.getOutput() != null && recipe.getOutput().func_77969_a(input)
						|| containsItemStack(new ItemStack[] {recipe.getInput()}, input))
				{
					list.add(recipe);
				}
			}
		}
		return list;
	}
}
