/*
 * Plugs the etcher GUI into the shared NEI overlay base with its recipe id, texture, a 22x13 click
 * region at (90, 36) and five recipes per page. The no-argument base constructor means no catalyst
 * is registered.
 */
package ru.bravazo.extraae.integration.nei.recipes.overlay;

import java.awt.Rectangle;

import net.minecraft.client.gui.inventory.GuiContainer;

import ru.bravazo.extraae.common.client.gui.GuiEtcher;

public class RecipeOverlayEtcher extends BaseRecipeOverlay {


    @Override
    public Class<? extends GuiContainer> getGuiClass() {
        return GuiEtcher.class;
    }

    @Override
    public String getRecipeName() {
        return "extraae.etcherCrafting";
    }

    @Override
    public String getGuiTexture() {
        return "extraae:textures/gui/nei/gui_etcher_nei.png";
    }

    @Override
    protected Rectangle rectangle() {
        return new Rectangle(90, 36, 22, 13);
    }

    @Override
    public int recipiesPerPage() {
        return 5;
    }
}
