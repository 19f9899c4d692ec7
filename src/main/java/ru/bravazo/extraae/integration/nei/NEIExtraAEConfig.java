/*
 * Registers four machine recipe handlers and four overlay handlers with NEI in one pass.
 * loadConfig logs a line, then passes each handler to a helper. Plain handlers are registered for
 * both recipe and usage lookups. Overlay handlers are registered for recipe lookups only, and
 * their GUI class is also hooked up for overlays. All handlers are built once as final fields, so
 * each registration receives the same instance that this object holds.
 */
package ru.bravazo.extraae.integration.nei;

import codechicken.nei.api.API;
import codechicken.nei.recipe.TemplateRecipeHandler;

import net.minecraft.client.gui.inventory.GuiContainer;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.integration.nei.recipes.RecipeHandlerAggregator;
import ru.bravazo.extraae.integration.nei.recipes.RecipeHandlerEnergizer;
import ru.bravazo.extraae.integration.nei.recipes.RecipeHandlerEtcher;
import ru.bravazo.extraae.integration.nei.recipes.RecipeHandlerImpulseCentrifuge;
import ru.bravazo.extraae.integration.nei.recipes.overlay.RecipeOverlayAggregator;
import ru.bravazo.extraae.integration.nei.recipes.overlay.RecipeOverlayEnergizer;
import ru.bravazo.extraae.integration.nei.recipes.overlay.RecipeOverlayEtcher;
import ru.bravazo.extraae.integration.nei.recipes.overlay.RecipeOverlayImpulseCentrifuge;

public class NEIExtraAEConfig {
    private final RecipeOverlayAggregator overlayAggregator = new RecipeOverlayAggregator();
    private final RecipeOverlayEnergizer overlayEnergizer = new RecipeOverlayEnergizer();
    private final RecipeOverlayEtcher overlayEtcher = new RecipeOverlayEtcher();
    private final RecipeOverlayImpulseCentrifuge overlayImpulseCentrifuge = new RecipeOverlayImpulseCentrifuge();


    /**
     * The aggregator and energizer handlers register their catalyst and recipe tab in their
     * constructors (through BaseRecipeHandler). That work therefore happens when this object is
     * created, before loadConfig runs.
     */
    private final RecipeHandlerAggregator recipeHandlerAggregator = new RecipeHandlerAggregator();
    private final RecipeHandlerEtcher recipeHandlerEtcher = new RecipeHandlerEtcher();
    private final RecipeHandlerEnergizer recipeHandlerEnergizer = new RecipeHandlerEnergizer();
    private final RecipeHandlerImpulseCentrifuge recipeHandlerImpulseCentrifuge = new RecipeHandlerImpulseCentrifuge();


    public void loadConfig(){
        ExtraAE.getInstance().getLogger().info("Loading NEI compatibility...");
        registerRecipe(this.recipeHandlerAggregator);
        registerRecipe(this.recipeHandlerEtcher);
        registerRecipe(this.recipeHandlerEnergizer);
        registerRecipe(this.recipeHandlerImpulseCentrifuge);
        registerOverlayRecipe(this.overlayAggregator);
        registerOverlayRecipe(this.overlayEnergizer);
        registerOverlayRecipe(this.overlayEtcher);
        registerOverlayRecipe(this.overlayImpulseCentrifuge);
    }
    /**
     * Registering as a usage handler too lets NEI ask this handler about what an item is used in,
     * not only how it is made.
     */
    private void registerRecipe(final TemplateRecipeHandler handler) {
        API.registerUsageHandler(handler);
        API.registerRecipeHandler(handler);
    }

    /**
     * Overlay handlers get no usage registration. The GUI class returned by their getGuiClass is
     * registered for overlays.
     */
    private void registerOverlayRecipe(final TemplateRecipeHandler recipeHandler) {
        API.registerRecipeHandler(recipeHandler);
        registerGuiOverlay(recipeHandler.getGuiClass());
    }

    private void registerGuiOverlay(final Class<? extends GuiContainer> guiClass) {
        // The overlay identifier is the lowercased simple class name, so a GUI class named GuiFoo
        // is registered as guifoo. Both offsets are 0.
        API.registerGuiOverlay(guiClass, guiClass.getSimpleName().toLowerCase(), 0, 0);
    }

}
