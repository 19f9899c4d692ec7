/*
 * Tests for how the machine recipe lists in ExtraAEAPI are driven by script calls and read back
 * through NEI, each in a fresh World under the game GameExtension sets up. Before every test the
 * four recipe lists are copied into saved and emptied, so each test sees only the recipes it
 * registers. After it, MineTweaker is reloaded and each list is refilled from its copy. Within the
 * first test, script changes are applied and checked both in the lists and on a running etcher
 * tile, then checked again after a reload.
 */
package ru.bravazo.extraae;

import static org.junit.jupiter.api.Assertions.*;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.recipe.RecipeCatalysts;
import codechicken.nei.recipe.TemplateRecipeHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import minetweaker.MineTweakerAPI;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import ru.bravazo.extraae.api.ExtraAEAPI;
import ru.bravazo.extraae.common.client.gui.GuiAggregator;
import ru.bravazo.extraae.common.client.gui.GuiEnergizer;
import ru.bravazo.extraae.common.client.gui.GuiEtcher;
import ru.bravazo.extraae.common.client.gui.GuiImpulseCentrifuge;
import ru.bravazo.extraae.common.tile.machine.TileEntityEtcher;
import ru.bravazo.extraae.integration.nei.recipes.RecipeHandlerAggregator;
import ru.bravazo.extraae.integration.nei.recipes.RecipeHandlerEtcher;
import ru.bravazo.extraae.test.GameExtension;
import ru.bravazo.extraae.test.Play;

/** MineTweaker scripts change the machines' recipes until a reload; NEI lists them by output, input and handler. */
@ExtendWith(GameExtension.class)
class IntegrationTest {
    /**
     * JUnit builds a new instance for each test by default, so every test gets its own World and
     * its own empty saved list.
     */
    private final World world = new World();
    /**
     * Holds one copy per recipe list, in the order lists() returns them, so index i of saved
     * belongs to lists().get(i).
     */
    private final List<List<Object>> saved = new ArrayList<>();

    /**
     * The raw casts let four lists with different element types be handled as List<Object>; the
     * inner lists are the live API lists, so clear and addAll on them change the shared registry.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<List<Object>> lists() {
        return List.of((List) ExtraAEAPI.aggregatorRecipes, (List) ExtraAEAPI.etcherRecipes, (List) ExtraAEAPI.energizerRecipes,
                (List) ExtraAEAPI.centrifugeImpulseRecipes);
    }

    /** Each test starts with no recipes; the lists are put back afterwards, as other tests share them. */
    @BeforeEach
    void emptyRecipes() {
        // The copy is taken before clear, otherwise saved would only hold empty lists.
        for (List<Object> list : lists()) {
            saved.add(new ArrayList<>(list));
            list.clear();
        }
    }

    /**
     * The script reload runs first, then each list is cleared and refilled from its copy, so the
     * lists end up as they were before the test whatever the reload leaves in them.
     */
    @AfterEach
    void restoreRecipes() {
        MineTweakerAPI.reload();
        // The bound 4 matches the four lists returned by lists() and the four copies made in
        // emptyRecipes.
        for (int i = 0; i < 4; i++) {
            lists().get(i).clear();
            lists().get(i).addAll(saved.get(i));
        }
    }

    private static ItemStack stack(Block block, int size) {
        return new ItemStack(block, size);
    }

    /**
     * Puts one stack into each of slots 0, 1 and 2, the same three blocks the etcher recipe added
     * by the script takes as inputs.
     */
    private static void fill(TileEntityEtcher tile) {
        tile.func_70299_a(0, stack(Blocks.field_150348_b, 1));
        tile.func_70299_a(1, stack(Blocks.field_150346_d, 1));
        tile.func_70299_a(2, stack(Blocks.field_150354_m, 1));
    }

    @Test
    void scriptChangesRecipesUntilReload() {
        // Two aggregator recipes are registered directly. The snapshot below is taken after both,
        // so it holds both before any script runs.
        ExtraAEAPI.registerAggregatorRecipe(stack(Blocks.field_150351_n, 1), 1, 5, new ItemStack[] {stack(Blocks.field_150346_d, 1)});
        ExtraAEAPI.registerAggregatorRecipe(stack(Blocks.field_150354_m, 1), 1, 5, new ItemStack[] {stack(Blocks.field_150348_b, 1)});
        List<Object> aggregator = new ArrayList<>(ExtraAEAPI.aggregatorRecipes);
        // Adds an etcher recipe through the script API; the first test later expects three of the
        // output, matching the 3 passed here.
        MineTweakerAPI.call("mods.extraae.Etcher", "addRecipe", stack(Blocks.field_150351_n, 1), 3, 20,
                new ItemStack[] {stack(Blocks.field_150348_b, 1), stack(Blocks.field_150346_d, 1), stack(Blocks.field_150354_m, 1)});
        // Removing by the output field_150354_m drops the second aggregator recipe, leaving only
        // the first, which is what subList(0, 1) checks.
        MineTweakerAPI.call("mods.extraae.Aggregator", "removeRecipe", stack(Blocks.field_150354_m, 1));
        assertEquals(aggregator.subList(0, 1), ExtraAEAPI.aggregatorRecipes);
        assertEquals(1, ExtraAEAPI.etcherRecipes.size());

        // The etcher is placed at (0, 64, 0) by a fresh player, and Play.place returns its tile.
        TileEntityEtcher tile = Play.place(world, new EntityPlayerMP(world, "player"), ExtraAE.getInstance().getRegistry().getBlockEtcher(), 0, 0, 64, 0);
        fill(tile);
        tile.injectEnergy(1e6);
        // After 150 ticks, output slot 3 must hold a stack of three field_150351_n; the failure
        // message prints what the slot actually holds.
        Play.tick(world, 150);
        assertTrue(ItemStack.func_77989_b(stack(Blocks.field_150351_n, 3), tile.func_70301_a(3)), String.valueOf(tile.func_70301_a(3)));

        // The reload undoes both script calls: the removed aggregator recipe comes back and the
        // etcher list is empty again.
        MineTweakerAPI.reload();
        assertEquals(aggregator, ExtraAEAPI.aggregatorRecipes);
        assertEquals(List.of(), ExtraAEAPI.etcherRecipes);
        // The machine drops the recipe too, though it still holds it as its current one.
        fill(tile);
        Play.tick(world, 150);
        // The stack size is still 3, so refilling the inputs and ticking again added nothing to
        // the output.
        assertEquals(3, tile.func_70301_a(3).field_77994_a);
    }

    @Test
    void neiPagesForOutputInputAndHandler() {
        // Both recipes output field_150354_m, the aggregator's with a count of 2 from two inputs,
        // so a lookup for that block finds both machines.
        ExtraAEAPI.registerAggregatorRecipe(stack(Blocks.field_150354_m, 1), 2, 10, new ItemStack[] {stack(Blocks.field_150348_b, 1), stack(Blocks.field_150346_d, 1)});
        ExtraAEAPI.registerEtcherRecipe(stack(Blocks.field_150354_m, 1), 1, 10, new ItemStack[] {stack(Blocks.field_150351_n, 1)});
        // The handlers come back in a fixed order, aggregator first, then etcher, which the next
        // line checks.
        List<TemplateRecipeHandler> pages = API.getCraftingHandlers("item", stack(Blocks.field_150354_m, 1));
        assertEquals(List.of(RecipeHandlerAggregator.class, RecipeHandlerEtcher.class), pages.stream().map(Object::getClass).toList());
        TemplateRecipeHandler.CachedRecipe recipe = pages.get(0).arecipes.get(0);
        // Index 1 is the aggregator recipe's second input, the field_150346_d stack; getResult is
        // its output.
        PositionedStack dirt = recipe.getIngredients().get(1), sand = recipe.getResult();
        // These are the ingredient's and the result's offsets on the handler page: (43, 11) and
        // (123, 11).
        assertEquals(List.of(43, 11, 123, 11), List.of(dirt.relx, dirt.rely, sand.relx, sand.rely));
        // The result stack has size 2, the output count passed when the recipe was registered.
        assertTrue(ItemStack.func_77989_b(stack(Blocks.field_150346_d, 1), dirt.item) && ItemStack.func_77989_b(stack(Blocks.field_150354_m, 2), sand.item));
        // Only the aggregator takes field_150348_b as an input, so only its handler is a usage
        // page for it.
        assertEquals(List.of(RecipeHandlerAggregator.class), API.getUsageHandlers("item", stack(Blocks.field_150348_b, 1)).stream().map(Object::getClass).toList());
        // A block that no recipe uses or makes gives empty lists for both lookups.
        assertEquals(List.of(), API.getCraftingHandlers("item", stack(Blocks.field_150349_c, 1)));
        assertEquals(List.of(), API.getUsageHandlers("item", stack(Blocks.field_150349_c, 1)));
        // A handler's whole list, by its recipe id (the machine screen's arrow) and by its overlay id.
        assertEquals(1, API.getCraftingHandlers("extraae.etcherCrafting").get(0).numRecipes());
        assertEquals(1, API.getCraftingHandlers("aggregatorCrafting").get(0).numRecipes());

        // The order here must match the order of API.usageHandlers, because index i of each is
        // compared below.
        ExtraAERegistry registry = ExtraAE.getInstance().getRegistry();
        Block[] machines = {registry.getBlockAggregator(), registry.getBlockEtcher(), registry.getBlockEnergizer(), registry.getBlockImpulseCentrifuge()};
        for (int i = 0; i < 4; i++) {
            var catalysts = RecipeCatalysts.getRecipeCatalysts(API.usageHandlers.get(i));
            // Each usage handler must have exactly one catalyst, the item of its own machine
            // block; the message names the handler.
            assertTrue(catalysts.size() == 1 && ItemStack.func_77989_b(new ItemStack(machines[i]), catalysts.get(0).stack), API.usageHandlers.get(i).toString());
        }
        // Map equality means the overlay map holds exactly these four GUI classes, each with its
        // lowercase id.
        assertEquals(Map.of(GuiAggregator.class, "guiaggregator", GuiEtcher.class, "guietcher", GuiEnergizer.class, "guienergizer",
                GuiImpulseCentrifuge.class, "guiimpulsecentrifuge"), API.guiOverlays);
    }

    /** A usage lookup with one item finds recipes that take several of it. */
    @Test
    void usagesIgnoreStackSizes() {
        ExtraAEAPI.registerAggregatorRecipe(stack(Blocks.field_150354_m, 1), 1, 10, new ItemStack[] {stack(Blocks.field_150348_b, 2)});
        ExtraAEAPI.registerEnergizerRecipe(stack(Blocks.field_150354_m, 1), 10, stack(Blocks.field_150348_b, 3));
        ExtraAEAPI.registerCentrifugeImpulseRecipe(stack(Blocks.field_150354_m, 1), 1, 10, stack(Blocks.field_150348_b, 2));
        // The aggregator, energizer and centrifuge each give one handler, which makes 3; the
        // etcher list is empty, so it adds none.
        assertEquals(3, API.getUsageHandlers("item", stack(Blocks.field_150348_b, 1)).size());
    }
}
