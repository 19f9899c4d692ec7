// Stand-in for NEI's TemplateRecipeHandler: a handler's recipe list, lookups and headless page drawing.
package codechicken.nei.recipe;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.PositionedStack;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

/**
 * With ticks 0 the progress bar here stays empty, while NEI's drawProgressBar computes cycleticks
 * % ticks directly and so throws ArithmeticException.
 */
public abstract class TemplateRecipeHandler implements IRecipeHandler {
    public final ArrayList<CachedRecipe> arecipes = new ArrayList<>();
    public final LinkedList<RecipeTransferRect> transferRects = new LinkedList<>();
    public int cycleticks;

    public TemplateRecipeHandler() { loadTransferRects(); }

    public void loadTransferRects() {}

    public abstract String getGuiTexture();

    public Class<? extends GuiContainer> getGuiClass() { return null; }

    public int recipiesPerPage() { return 2; }

    public int numRecipes() { return arecipes.size(); }

    // A fresh handler of the same class, filled for the lookup, as NEI's recipe screen makes one per page.
    public TemplateRecipeHandler getRecipeHandler(String outputId, Object... results) {
        TemplateRecipeHandler h = newInstance();
        h.loadCraftingRecipes(outputId, results);
        return h;
    }

    public TemplateRecipeHandler getUsageHandler(String inputId, Object... ingredients) {
        TemplateRecipeHandler h = newInstance();
        h.loadUsageRecipes(inputId, ingredients);
        return h;
    }

    private TemplateRecipeHandler newInstance() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void loadCraftingRecipes(String outputId, Object... results) {
        if (outputId.equals("item")) loadCraftingRecipes((ItemStack) results[0]);
    }

    public void loadCraftingRecipes(ItemStack result) {}

    public void loadUsageRecipes(String inputId, Object... ingredients) {
        if (inputId.equals("item")) loadUsageRecipes((ItemStack) ingredients[0]);
    }

    public void loadUsageRecipes(ItemStack ingredient) {}

    /**
     * Only switches to the GUI texture, while NEI's drawBackground also draws the recipe
     * background from it, so no background appears here.
     */
    public void drawBackground(int recipe) { GuiDraw.changeTexture(getGuiTexture()); }

    public void drawForeground(int recipe) { drawExtras(recipe); }

    public void drawExtras(int recipe) {}

    // Draws the part of a bar that cycleticks has filled over `ticks`; direction 0 right, 1 down, 2 left, 3 up.
    public void drawProgressBar(int x, int y, int tx, int ty, int w, int h, int ticks, int direction) {
        float f = ticks > 0 ? cycleticks % ticks / (float) ticks : 0;
        int fw = direction % 2 == 0 ? (int) (w * f) : w, fh = direction % 2 == 1 ? (int) (h * f) : h;
        int dx = direction == 2 ? w - fw : 0, dy = direction == 3 ? h - fh : 0;
        GuiDraw.drawTexturedModalRect(x + dx, y + dy, tx + dx, ty + dy, fw, fh);
    }

    public abstract class CachedRecipe {
        public abstract PositionedStack getResult();

        public List<PositionedStack> getIngredients() { return new ArrayList<>(); }

        public List<PositionedStack> getCycledIngredients(int cycle, List<PositionedStack> ingredients) {
            // Each stack here shows permutation cycle % count in order, whereas NEI picks a seeded
            // random permutation for each stack.
            for (PositionedStack p : ingredients) p.item = p.items[cycle % p.items.length];
            return ingredients;
        }

        public boolean contains(Collection<PositionedStack> ingredients, ItemStack ingredient) {
            for (PositionedStack p : ingredients) if (p.contains(ingredient)) return true;
            return false;
        }

        // Pins each positioned stack that can be the looked-up item to that item.
        public void setIngredientPermutation(Collection<PositionedStack> ingredients, ItemStack ingredient) {
            for (PositionedStack p : ingredients)
                for (ItemStack s : p.items)
                    if (PositionedStack.matches(s, ingredient)) {
                        p.item = s;
                        p.items = new ItemStack[]{s};
                        break;
                    }
        }
    }

    public static class RecipeTransferRect {
        public final Rectangle rect;
        public final String outputId;
        public final Object[] results;

        public RecipeTransferRect(Rectangle rect, String outputId, Object... results) {
            this.rect = rect;
            this.outputId = outputId;
            this.results = results;
        }
    }
}
