/*
 * Supplies NEI with etcher recipes read from the shared ExtraAEAPI.etcherRecipes list, wrapping
 * each one in a MachineCachedRecipe that places up to three inputs, one output and the recipe's
 * energy usage. The load methods choose recipes in one of three ways: by overlay or recipe ID, by
 * output item, or by an item found on either side of a recipe. Each path builds the cached recipe,
 * fills its permutations through computeVisuals and adds it to arecipes. drawBackground draws the
 * base texture and then three progress bars whose timing comes from the etcher's configured tick
 * rate.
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
import ru.bravazo.extraae.api.recipe.MachineEtcherRecipe;
import ru.bravazo.extraae.common.tile.machine.TileEntityEtcher;
import ru.bravazo.extraae.config.property.PropertyMechanism;

public class RecipeHandlerEtcher extends BaseRecipeHandler
{

  public RecipeHandlerEtcher()
  {
    super(new ItemStack(registry.getBlockEtcher()), "extraae:extraae.blockEtcher", "", 65, 113);
  }

  @Override
  public String getRecipeName()
  {
    return StatCollector.func_74838_a("tile.extraae.blockEtcher.name");
  }

  public String getRecipeID()
  {
    return "extraae.etcherCrafting";
  }

  @Override
  public String getOverlayIdentifier()
  {
    return "etcherCrafting";
  }

  @Override
  protected Rectangle rectangle()
  {
    return new Rectangle(76, 26, 24, 14);
  }

  @Override
  public void drawBackground(int recipe)
  {
    super.drawBackground(recipe);

    // The mechanism property is looked up on every redraw, so the bars use whatever etcher tick
    // rate the config holds at that moment.
    PropertyMechanism propertyMachine = ExtraAE.getInstance().getConfig().getMechanismProperty(TileEntityEtcher.class);

    int tickBase = propertyMachine.getTickRate();
    // The same tickBase drives all three bars; they differ only in screen position, texture source
    // and the final argument.
    this.drawProgressBar(78, 26, 113, 0, 24, 14, tickBase, 0);

    this.drawProgressBar(49, 12, 135, 0, 22, 11, tickBase, 1);
    this.drawProgressBar(49, 44, 157, 0, 22, 11, tickBase, 3);
  }

  @Override
  protected void drawTexture(int recipe)
  {
    GuiDraw.drawTexturedModalRect(26, 2, 0, 0, 113, 62);
  }

  @Override
  protected String guiTexture()
  {
    return "gui_etcher_nei";
  }

  public List<? extends MachineEtcherRecipe> getRecipes()
  {
    return ExtraAEAPI.etcherRecipes;
  }

  public MachineCachedRecipe getCachedRecipe(MachineEtcherRecipe recipe)
  {
    return new MachineCachedRecipe(recipe);
  }


  /**
   * Holds one etcher recipe as NEI displays it; the constructor fills ingredients, result and
   * energyUsage from the recipe.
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

    /**
     * Inputs are placed by index: 0 at (31,7), 1 at (31+1*23, 7+18) = (54,25), 2 at (31,7+36) =
     * (31,43); any input from index 3 on keeps the base position (31,7). Stacks are appended, so a
     * second call adds another set to the list.
     */
    public void setIngredients(@NotNull MachineEtcherRecipe recipe)
    {
      int i = 0;

      int x = 31;
      int y = 7;
      int itemsPerRow = 3;

      // first input at the top, second shifted right in the middle, third at the bottom
      for (ItemStack itemStack : recipe.getInputs())
      {
        int xx = x, yy = y;
        if (i < 3)
        {
          if (i == 1)
          {
            xx += (i % itemsPerRow) * 23;
            yy += 18;
          }
          else if (i == 2)
          {
            yy += 36;
          }
        }

        ingredients.add(new PositionedStack(itemStack, xx, yy));
        i++;
      }
    }

    protected void setOutput(@NotNull MachineEtcherRecipe recipe)
    {
      // The count comes from getOutputStackSize rather than from the output stack, while the item
      // and damage value are taken from the output into a new stack.
      ItemStack itemStack = new ItemStack(recipe.getOutput().func_77973_b(), recipe.getOutputStackSize(), recipe.getOutput().func_77960_j());
      result = new PositionedStack(itemStack, 114, 25);
    }

    @Override
    public List<PositionedStack> getIngredients()
    {
      // Integer division by 20 makes the cycle index advance once every 20 ticks, so ingredients
      // with several permutations rotate at that pace.
      return getCycledIngredients(cycleticks / 20, this.ingredients);
    }

    /**
     * Every load path calls this right after building the cached recipe, before
     * setIngredientPermutation or before adding it to arecipes.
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

    public MachineCachedRecipe(MachineEtcherRecipe recipe)
    {
      super();

      setIngredients(recipe);
      setOutput(recipe);

      energyUsage = recipe.getEnergyUsage();
    }
  }

  @Override
  public void loadCraftingRecipes(String outputId, Object... results)
  {
    // Either identifier lists every non-null recipe whose input array is non-null; an "item"
    // request shows at most one recipe, and any other id adds nothing.
    if (outputId.equals(getOverlayIdentifier()) || outputId.equals(getRecipeID()))
    {
      for (MachineEtcherRecipe recipe : ExtraAEAPI.etcherRecipes)
      {
        if (recipe != null)
        {
          if (recipe.getInputs() != null)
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
      // Only results[0] is read and it is cast to ItemStack, so a first argument of another type
      // throws ClassCastException.
      this.loadCraftingRecipes((ItemStack) results[0]);
    }
  }

  public void loadCraftingRecipes(ItemStack result)
  {
    // getRecipe yields only the first recipe with a matching output, so at most one recipe is
    // added here, and none when nothing matches.
    MachineEtcherRecipe recipe = getRecipe(result);

    if (recipe == null)
      return;

    MachineCachedRecipe cachedRecipe = this.getCachedRecipe(recipe);
    cachedRecipe.computeVisuals();
    cachedRecipe.setIngredientPermutation(cachedRecipe.ingredients, result);
    arecipes.add(cachedRecipe);
  }

  @Override
  public void loadUsageRecipes(ItemStack ingredient)
  {
    // The list also holds recipes whose output matches, so a usage lookup shows recipes that
    // produce the item as well as those that consume it.
    List<MachineEtcherRecipe> recipes = getRecipeInput(ingredient);
    for (MachineEtcherRecipe recipe : recipes)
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
  public static MachineEtcherRecipe getRecipe(ItemStack output)
  {
    // The scan follows list order and returns the first match, skipping null recipes and recipes
    // with a null output.
    for (MachineEtcherRecipe recipe : ExtraAEAPI.etcherRecipes)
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
  private static List<MachineEtcherRecipe> getRecipeInput(ItemStack input)
  {
    List<MachineEtcherRecipe> list = new ArrayList<MachineEtcherRecipe>();
    for (MachineEtcherRecipe recipe : ExtraAEAPI.etcherRecipes)
    {
      if (recipe != null)
      {
        // The && pair is grouped before ||, so a null output skips only the output test and the
        // inputs are still checked by containsItemStack.
        if (recipe.getOutput() != null && recipe.getOutput().func_77969_a(input)
                || containsItemStack(recipe.getInputs(), input))
        {
          list.add(recipe);
        }
      }
    }
    return list;
  }
}
