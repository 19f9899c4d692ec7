/*
 * Provides the shared base for the mod's NEI recipe handlers. Subclasses supply the GUI class,
 * recipe id, texture path and a click region, and loadTransferRects turns that region into a
 * transfer rect under the recipe id. The catalyst constructor turns an ItemStack, Item or Block
 * into a stack and registers it as an NEI catalyst. It registers against the handler from
 * getRecipeHandler when that is non-null, or otherwise under getRecipeName, and skips the step if
 * NEI already lists that stack.
 */
package ru.bravazo.extraae.integration.nei.recipes.overlay;

import codechicken.nei.api.API;
import codechicken.nei.recipe.IRecipeHandler;
import codechicken.nei.recipe.RecipeCatalysts;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Rectangle;

import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.ExtraAERegistry;

public abstract class BaseRecipeOverlay extends TemplateRecipeHandler {


    /**
     * Resolved once when the class loads, so ExtraAE.getInstance() must already hold its registry
     * by then.
     */
    protected static final ExtraAERegistry registry = ExtraAE.getInstance().getRegistry();

    /**
     * Calls getRecipeHandler and getRecipeName from inside the constructor, so subclass overrides
     * run before the subclass's own fields are set and must not read them.
     */
    public BaseRecipeOverlay(Object catalyst) {
        if(catalyst != null){
            ItemStack itemStack = createItemStack(catalyst);
            if(itemStack != null) {
                if (this.getRecipeHandler() != null) {
                    if (!RecipeCatalysts.containsCatalyst(this.getRecipeHandler(), itemStack)) {
                        API.addRecipeCatalyst(itemStack, getRecipeHandler());
                    }
                } else {
                    if (!RecipeCatalysts.containsCatalyst(this.getRecipeName(), itemStack)) {
                        API.addRecipeCatalyst(itemStack, this.getRecipeName());
                    }
                }
            }else{
                // The handler is still built here, just without any catalyst.
                ExtraAE.getInstance().getLogger().error("RecipeCatalyst not registered. Invalid catalyst type: {}", catalyst.getClass().getName());
            }

        }
    }
    public BaseRecipeOverlay() {

    }

    /**
     * The default of null makes the constructor register the catalyst by recipe name instead.
     */
    protected IRecipeHandler getRecipeHandler(){
        return null;
    }

    @Override
    public abstract Class<? extends GuiContainer> getGuiClass();

    @Override
    public abstract String getRecipeName();

    public abstract String getGuiTexture();

    @Override
    public void loadTransferRects() {
        // A null region adds no transfer rect.
        if(this.rectangle() != null)
            this.transferRects.add(new RecipeTransferRect(this.rectangle(), this.getRecipeName(), new Object[0]));
    }

    protected abstract Rectangle rectangle();

    @Override
    public int recipiesPerPage() {
        return 1;
    }

    protected ItemStack createItemStack(Object catalyst) {
        if (catalyst instanceof ItemStack) {
            return ((ItemStack) catalyst).func_77946_l();
        } else if (catalyst instanceof Item) {
            return new ItemStack((Item) catalyst);
        } else if (catalyst instanceof Block) {
            return new ItemStack((Block) catalyst);
        }
        return null; // Неподдерживаемый тип
    }
}
