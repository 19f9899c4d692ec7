/*
 * Shared base for the machine NEI handlers. Construction registers the machine's catalyst and
 * recipe tab once per overlay identifier. Drawing layers a per-machine texture over a blank
 * background. Subclasses supply the identifier, the clickable transfer rectangle, the texture name
 * and how that texture is drawn; drawBackground binds the file named by guiTexture before calling
 * drawTexture. containsItemStack is the matcher the usage lookups run against recipe inputs.
 */
package ru.bravazo.extraae.integration.nei.recipes;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.recipe.CatalystInfo;
import codechicken.nei.recipe.GuiRecipeTab;
import codechicken.nei.recipe.HandlerInfo;
import codechicken.nei.recipe.RecipeCatalysts;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Rectangle;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.ExtraAERegistry;

public abstract class BaseRecipeHandler extends TemplateRecipeHandler {
    protected final Minecraft mc = Minecraft.func_71410_x();
    /**
     * Read once when the class initialises, so the mod instance and its registry must exist before
     * any handler class loads.
     */
    protected static final ExtraAERegistry registry = ExtraAE.getInstance().getRegistry();

    /**
     * getOverlayIdentifier, getRecipeName and recipiesPerPage run here, before subclass fields are
     * set, so they must not rely on instance fields; the subclasses shown return literals or a
     * translation. The containment checks keep a second instance from adding the same catalyst
     * again or replacing the tab entry. The dimensions go to setHandlerDimensions as height then
     * width, for example 40 and 130 for the aggregator.
     */
    public BaseRecipeHandler(ItemStack catalystStack, String catalystName, String nbt, int handlerHeight, int handlerWidth) {
        if (!RecipeCatalysts.containsCatalyst(getOverlayIdentifier(), catalystStack)) {
            RecipeCatalysts.addRecipeCatalyst(getOverlayIdentifier(), new CatalystInfo(catalystStack, 1));
        }

        if (!GuiRecipeTab.handlerMap.containsKey(getOverlayIdentifier())) {
            final HandlerInfo handlerInfo = new HandlerInfo(getRecipeName(), "ExtraAE", "extraae", false, "");
            handlerInfo.setHandlerDimensions(handlerHeight, handlerWidth, recipiesPerPage());
            handlerInfo.setItem(catalystName, nbt);
            GuiRecipeTab.handlerMap.put(getOverlayIdentifier(), handlerInfo);
        }
    }

    /**
     * Clicking the subclass rectangle asks NEI for recipes by getOverlayIdentifier, which the
     * subclasses' loadCraftingRecipes accept.
     */
    public void loadTransferRects() {
        transferRects.add(new TemplateRecipeHandler.RecipeTransferRect(rectangle(), getOverlayIdentifier()));
    }

    protected abstract Rectangle rectangle();

    public String getGuiTexture() {
        return "extraae:textures/gui/nei/neiBlank.png";
    }
    /**
     * Also passed to setHandlerDimensions in the constructor, so the tab layout and the page size
     * agree.
     */
    public int recipiesPerPage()
    {
        return 3;
    }

    /**
     * The push/pop and the blend disable bracket the subclass drawing so its GL state does not
     * leak. Resetting the color to opaque white keeps earlier tints off the texture. For
     * guiTexture "gui_energizer_nei" the bound file is
     * extraae:textures/gui/nei/gui_energizer_nei.png.
     */
    public void drawBackground(int recipe) {
        super.drawBackground(recipe);
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GuiDraw.changeTexture("extraae:textures/gui/nei/" + guiTexture() + ".png");
        drawTexture(recipe);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }
    protected abstract void drawTexture(int recipe);
    protected abstract String guiTexture();

    /**
     * Only drawExtras runs; super.drawForeground is not called.
     */
    @Override
    public void drawForeground(int recipe) {
        drawExtras(recipe);
    }

    @SuppressWarnings({"BooleanMethodIsAlwaysInverted"})
    protected static boolean containsItemStack(ItemStack[] array, ItemStack item) {
        if (array == null || item == null) {
            return false;
        }
        for (ItemStack is : array) {
            // Same item, damage and NBT; neither the recipe's count nor the looked-up stack's size matters.
            if (is != null && is.func_77969_a(item) && ItemStack.func_77970_a(is, item)) {
                return true;
            }
        }
        return false;
    }

}
