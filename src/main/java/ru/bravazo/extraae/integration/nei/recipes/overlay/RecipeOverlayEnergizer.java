/*
 * Connects the energizer GUI to NEI, passing the registry's energizer block to the base
 * constructor as a catalyst. It also describes a 22x28 click region at (79, 29) with five recipes
 * per page.
 */
package ru.bravazo.extraae.integration.nei.recipes.overlay;

import appeng.integration.modules.NEIHelpers.NEIWorldCraftingHandler;

import codechicken.nei.recipe.IRecipeHandler;

import java.awt.Rectangle;

import net.minecraft.client.gui.inventory.GuiContainer;

import ru.bravazo.extraae.common.client.gui.GuiEnergizer;

public class RecipeOverlayEnergizer extends BaseRecipeOverlay {




    public RecipeOverlayEnergizer() {
        super(registry.getBlockEnergizer());
    }

    @Override
    public Class<? extends GuiContainer> getGuiClass() {
        return GuiEnergizer.class;
    }

    @Override
    public String getRecipeName() {
        return "extraae.energizerCrafting";
    }

    @Override
    public String getGuiTexture() {
        return "extraae:textures/gui/nei/gui_energizer_nei.png";
    }

    @Override
    protected Rectangle rectangle() {
        return new Rectangle(79, 29, 22, 28);
    }

    @Override
    public int recipiesPerPage() {
        return 5;
    }

    /**
     * Because this is non-null, the catalyst is attached to this handler rather than to the
     * energizer recipe id. Each call builds a new instance, so the constructor's check and its
     * registration receive separate objects.
     */
    @Override
    protected IRecipeHandler getRecipeHandler(){
        return new NEIWorldCraftingHandler();
    }


}
