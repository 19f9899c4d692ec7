/*
 * Tests the four ExtraAE machines end to end inside the game that GameExtension starts. Each test
 * registers one recipe through ExtraAEAPI, places and right-clicks the machine with open, and
 * fills its slots with func_70299_a. It then hands the tile to work, which ticks the world until
 * one cycle has finished. work returns the tile reloaded from NBT, so a test's later checks must
 * use that returned tile rather than the first one. Each recipe is removed in a finally block, so
 * a failing test does not leave it in ExtraAEAPI's recipe collections for the tests that follow.
 */
package ru.bravazo.extraae;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.AEApi;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import ru.bravazo.extraae.api.ExtraAEAPI;
import ru.bravazo.extraae.common.client.gui.GuiAggregator;
import ru.bravazo.extraae.common.client.gui.GuiEnergizer;
import ru.bravazo.extraae.common.client.gui.GuiEtcher;
import ru.bravazo.extraae.common.client.gui.GuiImpulseCentrifuge;
import ru.bravazo.extraae.common.container.ContainerAggregator;
import ru.bravazo.extraae.common.container.ContainerEnergizer;
import ru.bravazo.extraae.common.container.ContainerEtcher;
import ru.bravazo.extraae.common.container.ContainerImpulseCentrifuge;
import ru.bravazo.extraae.common.tile.machine.BaseMechanismTileEntity;
import ru.bravazo.extraae.test.GameExtension;
import ru.bravazo.extraae.test.Play;

/** Each machine placed and opened by a player runs a recipe registered through ExtraAEAPI. */
@ExtendWith(GameExtension.class)
class MachineTest {
    /**
     * A fresh world and player for each test instance; GameExtension builds a new instance per
     * test, so placed machines do not carry over.
     */
    private final World world = new World();
    private final EntityPlayerMP player = new EntityPlayerMP(world, "player");

    private static ItemStack stack(Block block, int size) {
        return new ItemStack(block, size);
    }

    private static ItemStack speedCards(int count) {
        return AEApi.instance().definitions().materials().cardSpeed().maybeStack(count).get();
    }

    /** Places and opens the machine; the screen must be the machine's own and show its energy line. */
    private <T extends BaseMechanismTileEntity<?>> T open(Block block, Class<?> container, Class<?> gui) {
        // Play.place clicks the top of the block at y 63, so the machine ends up at (0, 64, 0),
        // which the click below targets.
        T tile = Play.place(world, player, block, 0, 0, 64, 0);
        assertTrue(Play.click(world, player, 0, 64, 0));
        // The player's field_71070_bA must be of the machine's own container class, which shows
        // that the click opened this machine.
        assertInstanceOf(container, player.field_71070_bA);
        assertInstanceOf(gui, Play.screen());
        return tile;
    }

    /**
     * One work cycle: nothing without energy, then energyPerTick drawn each tick for ticks ticks, the progress shown on the
     * screen and kept across a save and load, and the output placed in outSlot. Returns the tile in the world afterwards.
     */
    private <T extends BaseMechanismTileEntity<?>> T work(T tile, int outSlot, int energyPerTick, int ticks, ItemStack output, int barX, int barY) {
        // Three ticks with an empty energy buffer must leave progress at 0, so a caller has to
        // drain the buffer first, as the aggregator test does with useEnergy.
        Play.tick(world, 3);
        assertEquals(0, tile.getTicksExisted());
        tile.injectEnergy(1e6);
        Play.tick(world, 1);
        // One tick draws exactly energyPerTick; for the aggregator with 8 cards that leaves 1e6 -
        // 6914 = 993086.
        assertEquals(1e6 - energyPerTick, tile.getEnergyStored());
        // The mouse is 7 pixels in from (119, 33). %,d puts the default locale's group separators
        // into the per-tick draw shown in the tooltip.
        String screen = Play.draw(119 + 7, 33 + 7);
        assertTrue(screen.contains("Потребление: §e" + String.format("%,d", energyPerTick) + " EU/t"), screen);
        // One pixel inside the progress bar at (barX, barY), measured from the same origin, the
        // tooltip names the progress.
        assertTrue(Play.draw(119 + barX + 1, 33 + barY + 1).contains("Прогресс: "));
        // Play.reload puts the copy into the world, so only the copy ticks from here on; progress
        // 1 and the remaining energy must survive the NBT round trip.
        T loaded = Play.reload(tile);
        assertEquals(1, loaded.getTicksExisted());
        assertEquals(1e6 - energyPerTick, loaded.getEnergyStored());
        // After ticks - 2 more ticks, progress is ticks - 1 and the output slot is still empty.
        // For the etcher's 150: ticks 1 to 149 give nothing, and tick 150 gives the output and
        // resets progress.
        Play.tick(world, ticks - 2);
        assertNull(loaded.func_70301_a(outSlot));
        Play.tick(world, 1);
        assertTrue(ItemStack.func_77989_b(output, loaded.func_70301_a(outSlot)), String.valueOf(loaded.func_70301_a(outSlot)));
        assertEquals(0, loaded.getTicksExisted());
        return loaded;
    }

    @Test
    void aggregatorRunsItsRecipeFasterWithSpeedCards() {
        // The second argument is the output count the test later expects (2) and the third is the
        // base EU/t (10); the array holds the inputs, 2 of one block and 1 of another.
        var recipe = ExtraAEAPI.registerAggregatorRecipe(stack(Blocks.field_150354_m, 1), 2, 10,
                new ItemStack[] {stack(Blocks.field_150348_b, 2), stack(Blocks.field_150346_d, 1)});
        try {
            var tile = open(ExtraAE.getInstance().getRegistry().getBlockAggregator(), ContainerAggregator.class, GuiAggregator.class);
            // Slot 2 filled on its own matches no recipe, so 200 ticks must neither draw from the
            // 1000 EU nor touch its 5 items.
            tile.func_70299_a(2, stack(Blocks.field_150351_n, 5));
            tile.injectEnergy(1000);
            Play.tick(world, 200);
            assertEquals(1000, tile.getEnergyStored());
            assertEquals(5, tile.func_70301_a(2).field_77994_a);
            tile.func_70299_a(0, stack(Blocks.field_150348_b, 3));
            tile.func_70299_a(1, stack(Blocks.field_150346_d, 1));
            tile.func_70299_a(4, speedCards(8));
            // Drains the 1000 EU so that work starts from the empty buffer its first check needs.
            tile.useEnergy(1000);
            // With 8 speed cards: 10 + 8 * 863 = 6914 EU/t and 150 - 8 * 18 = 6 ticks; the output
            // lands in slot 3 and the bar sits at (98, 36).
            tile = work(tile, 3, 10 + 8 * 863, 150 - 8 * 18, stack(Blocks.field_150354_m, 2), 98, 36);
            assertEquals(1, tile.func_70301_a(0).field_77994_a);
            assertNull(tile.func_70301_a(1));
            // With 1 item left in slot 0 and slot 1 empty, the inputs fall short of the recipe's 2
            // and 1, so 200 more ticks add no output.
            Play.tick(world, 200);
            assertEquals(2, tile.func_70301_a(3).field_77994_a);
        } finally {
            ExtraAEAPI.aggregatorRecipes.remove(recipe);
        }
    }

    @Test
    void etcherRunsItsRecipe() {
        var recipe = ExtraAEAPI.registerEtcherRecipe(stack(Blocks.field_150351_n, 1), 3, 20,
                new ItemStack[] {stack(Blocks.field_150348_b, 1), stack(Blocks.field_150346_d, 1), stack(Blocks.field_150354_m, 1)});
        try {
            var tile = open(ExtraAE.getInstance().getRegistry().getBlockEtcher(), ContainerEtcher.class, GuiEtcher.class);
            tile.func_70299_a(0, stack(Blocks.field_150348_b, 1));
            tile.func_70299_a(1, stack(Blocks.field_150346_d, 1));
            tile.func_70299_a(2, stack(Blocks.field_150354_m, 1));
            // No cards, so the base 20 EU/t and the full 150 ticks apply; the cycle uses up one
            // item from each of slots 0 to 2.
            tile = work(tile, 3, 20, 150, stack(Blocks.field_150351_n, 3), 90, 36);
            for (int slot = 0; slot < 3; slot++) assertNull(tile.func_70301_a(slot));
        } finally {
            ExtraAEAPI.etcherRecipes.remove(recipe);
        }
    }

    @Test
    void energizerMakesOneOutputPerInputItem() {
        var recipe = ExtraAEAPI.registerEnergizerRecipe(new ItemStack(Items.field_151042_j), 5, stack(Blocks.field_150354_m, 1));
        try {
            var tile = open(ExtraAE.getInstance().getRegistry().getBlockEnergizer(), ContainerEnergizer.class, GuiEnergizer.class);
            tile.func_70299_a(0, stack(Blocks.field_150354_m, 4));
            tile.func_70299_a(2, speedCards(2));
            // All 4 inputs go in one cycle: 5 * 4 + 2 * 1500 = 3020 EU/t over 150 - 2 * 18 = 114
            // ticks, giving 4 outputs.
            tile = work(tile, 1, 5 * 4 + 2 * 1500, 150 - 2 * 18, new ItemStack(Items.field_151042_j, 4), 79, 29);
            assertNull(tile.func_70301_a(0));
        } finally {
            ExtraAEAPI.energizerRecipes.remove(recipe);
        }
    }

    @Test
    void impulseCentrifugeGivesTheRecipeStackSize() {
        var recipe = ExtraAEAPI.registerCentrifugeImpulseRecipe(stack(Blocks.field_150346_d, 1), 6, 7, stack(Blocks.field_150349_c, 2));
        try {
            var tile = open(ExtraAE.getInstance().getRegistry().getBlockImpulseCentrifuge(), ContainerImpulseCentrifuge.class, GuiImpulseCentrifuge.class);
            tile.func_70299_a(0, stack(Blocks.field_150349_c, 3));
            tile.func_70299_a(2, speedCards(1));
            // One card gives 7 + 863 = 870 EU/t over 132 ticks; the output is the recipe's 6,
            // taken from 2 of the 3 inputs.
            tile = work(tile, 1, 7 + 863, 150 - 18, stack(Blocks.field_150346_d, 6), 78, 36);
            assertEquals(1, tile.func_70301_a(0).field_77994_a);
            // The single input left is below the recipe's 2, so 300 ticks make no second batch.
            Play.tick(world, 300);
            assertEquals(6, tile.func_70301_a(1).field_77994_a);
        } finally {
            ExtraAEAPI.centrifugeImpulseRecipes.remove(recipe);
        }
    }
}
