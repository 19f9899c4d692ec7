// Stand-in for NEI's API: handler, overlay and catalyst registration, plus the headless recipe/usage lookup.
package codechicken.nei.api;

import codechicken.nei.recipe.CatalystInfo;
import codechicken.nei.recipe.IRecipeHandler;
import codechicken.nei.recipe.RecipeCatalysts;
import codechicken.nei.recipe.TemplateRecipeHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

public class API {
    public static final List<TemplateRecipeHandler> recipeHandlers = new ArrayList<>(), usageHandlers = new ArrayList<>();
    public static final Map<Class<? extends GuiContainer>, String> guiOverlays = new HashMap<>();

    public static void registerRecipeHandler(TemplateRecipeHandler handler) { recipeHandlers.add(handler); }

    public static void registerUsageHandler(TemplateRecipeHandler handler) { usageHandlers.add(handler); }

    /**
     * The x and y offsets are dropped in this stub, whereas NEI keeps them to position the
     * overlay.
     */
    public static void registerGuiOverlay(Class<? extends GuiContainer> gui, String ident, int x, int y) { guiOverlays.put(gui, ident); }

    public static void addRecipeCatalyst(ItemStack stack, String handlerId) {
        RecipeCatalysts.addRecipeCatalyst(handlerId, new CatalystInfo(stack, 0));
    }

    public static void addRecipeCatalyst(ItemStack stack, IRecipeHandler handler) {
        addRecipeCatalyst(stack, RecipeCatalysts.id(handler));
    }

    // What NEI's recipe screen shows for (outputId, results): one filled page handler per matching handler.
    public static List<TemplateRecipeHandler> getCraftingHandlers(String outputId, Object... results) {
        List<TemplateRecipeHandler> pages = new ArrayList<>();
        for (TemplateRecipeHandler h : recipeHandlers) {
            TemplateRecipeHandler page = h.getRecipeHandler(outputId, results);
            if (page.numRecipes() > 0) pages.add(page);
        }
        return pages;
    }

    public static List<TemplateRecipeHandler> getUsageHandlers(String inputId, Object... ingredients) {
        List<TemplateRecipeHandler> pages = new ArrayList<>();
        for (TemplateRecipeHandler h : usageHandlers) {
            TemplateRecipeHandler page = h.getUsageHandler(inputId, ingredients);
            if (page.numRecipes() > 0) pages.add(page);
        }
        return pages;
    }
}
