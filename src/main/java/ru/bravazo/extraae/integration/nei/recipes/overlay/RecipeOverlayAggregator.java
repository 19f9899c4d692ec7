/*
 * Plugs the aggregator GUI into the shared NEI overlay base with its recipe id, texture, a 24x13
 * click region at (98, 36) and five recipes per page. It uses the no-argument base constructor, so
 * it registers no catalyst.
 */
package ru.bravazo.extraae.integration.nei.recipes.overlay;

import java.awt.Rectangle;

import net.minecraft.client.gui.inventory.GuiContainer;

import ru.bravazo.extraae.common.client.gui.GuiAggregator;

public class RecipeOverlayAggregator extends BaseRecipeOverlay {


    @Override
    public Class<? extends GuiContainer> getGuiClass() {
        return GuiAggregator.class;
    }

    @Override
    public String getRecipeName() {
        return "extraae.aggregatorCrafting";
    }

    @Override
    public String getGuiTexture() {
        return "extraae:textures/gui/nei/gui_aggregator_nei.png";
    }

    @Override
    protected Rectangle rectangle() {
        return new Rectangle(98, 36, 24, 13);
    }

    @Override
    public int recipiesPerPage() {
        return 5;
    }
}
