/*
 * Tests for the extra interfaces X2/X4 and the export interfaces X2/X3, each placed in a fresh
 * World next to a drive at x 0 where the grid needs storage. The screen is driven through real
 * input: open() right-clicks a block and keeps the container slots backed by one named inventory
 * of the interface, put() clicks a slot with a held stack, and mouse() queues a press and a
 * release that the current screen handles. Results are read from the grid's crafting cache, the
 * tile's slots, the container's settings and from tiles rebuilt by Play.reload, which is how each
 * test checks that state is saved.
 */
package ru.bravazo.extraae;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.config.Settings;
import appeng.api.config.YesNo;
import appeng.api.networking.crafting.ICraftingGrid;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.client.gui.implementations.GuiPriority;
import appeng.helpers.PatternHelper;
import appeng.me.cache.CraftingGridCache;
import appeng.tile.misc.TileInterface;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.lwjgl.input.Mouse;
import ru.bravazo.extraae.common.client.gui.GuiInterfaceAdv;
import ru.bravazo.extraae.common.container.ContainerInterfaceAdv;
import ru.bravazo.extraae.common.tile.TileAdvancedDrive;
import ru.bravazo.extraae.common.tile.TileExportInterface;
import ru.bravazo.extraae.test.GameExtension;
import ru.bravazo.extraae.test.Play;

/** The extra interfaces X2/X4 and the export interfaces, on a grid stored by a drive with the creative natural cell. */
@ExtendWith(GameExtension.class)
class InterfaceTest {
    // the 427x240 display centres the 211 wide interface screen (211 high for an X2) and the 176x166 priority screen
    private static final int LEFT = 108, TOP = 14, PRIORITY_LEFT = 125, PRIORITY_TOP = 37;
    /**
     * A new World and player are made per test instance, so blocks placed by one test never meet
     * another's.
     */
    private final World world = new World();
    private final EntityPlayerMP player = new EntityPlayerMP(world, "player");

    private static ExtraAERegistry reg() {
        return ExtraAE.getInstance().getRegistry();
    }

    /**
     * Queues a button-0 press and release at the same pixel, then has the open screen handle the
     * queued events; callers add 1 to a button's corner so the click lands inside it.
     */
    private static void mouse(int x, int y) {
        Mouse.addEvent(x, y, 0, true);
        Mouse.addEvent(x, y, 0, false);
        Play.screen().func_146269_k();
    }

    /**
     * Reads the screen's height from the GuiContainer field through reflection; the tests compare
     * it with 211 for an X2 and 247 for the larger screens.
     */
    private static int screenHeight() throws Exception {
        var f = GuiContainer.class.getDeclaredField("field_147000_g");
        f.setAccessible(true);
        return f.getInt(Play.screen());
    }

    private static ItemStack cobble(int size) {
        return new ItemStack(Blocks.field_150347_e, size);
    }

    // the grid's storage: the drive at x 0 with the creative natural cell (it offers cobblestone; no cell here can hold iron)
    private TileAdvancedDrive drive() {
        // Slot 0 of the drive's internal inventory gets the creative natural cell, which gives the
        // grid its storage.
        TileAdvancedDrive drive = Play.place(world, player, reg().getBlockAdvancedDrive(), 0, 0, 64, 0);
        drive.getInternalInventory().func_70299_a(0, new ItemStack(reg().getItemCreativeNaturalCell()));
        return drive;
    }

    /**
     * Every interface sits at y 64, z 0; T is taken from the caller's variable type.
     */
    private <T extends TileInterface> T place(Block block, int x) {
        return Play.place(world, player, block, 0, x, 64, 0);
    }

    /** Right-clicks the interface at x; returns the open container's slots over the duality's inventory `name`. */
    private List<Slot> open(int x, String name) {
        // The click must succeed and open GuiInterfaceAdv before the container's slots mean
        // anything.
        assertTrue(Play.click(world, player, x, 64, 0));
        assertInstanceOf(GuiInterfaceAdv.class, Play.screen());
        // Slots are kept by identity of their backing inventory, so only those over the named
        // inventory count, in the container's own slot order.
        var inv = ((TileInterface) world.func_147438_o(x, 64, 0)).getInterfaceDuality().getInventoryByName(name);
        return player.field_71070_bA.field_75151_b.stream().filter(s -> s.field_75224_c == inv).collect(Collectors.toList());
    }

    /** The player holds the stack and clicks the slot; returns the stack then held. */
    private ItemStack put(Slot slot, ItemStack held) {
        player.field_71071_by.func_70437_b(held);
        // The slot's field_75222_d is the index the container clicks; a null return means the slot
        // took the whole held stack.
        player.field_71070_bA.func_75144_a(slot.field_75222_d, 0, 0, player);
        return player.field_71071_by.func_70445_o();
    }

    private static ItemStack pattern(int n) {
        // The output count n makes each pattern's output differ, so the test can tell patterns
        // apart by the size of their output.
        return PatternHelper.encode(new ItemStack[] {cobble(1)}, new ItemStack[] {new ItemStack(Items.field_151042_j, n)});
    }

    /** The sizes of the iron stacks the grid's crafting cache lists as pattern outputs. */
    private static Set<Long> outputs(TileInterface on) throws Exception {
        Set<Long> r = new HashSet<>();
        // The pattern details are the keys of the crafting cache's map, and the first condensed
        // output is the iron stack; a set drops sizes that repeat.
        for (ICraftingPatternDetails d : ((CraftingGridCache) on.getProxy().getGrid().getCache(ICraftingGrid.class)).patterns().keySet())
            r.add(d.getCondensedOutputs()[0].getStackSize());
        return r;
    }

    @Test
    void extraInterfacesOfferThePatternsPutInTheirSlots() throws Exception {
        drive();
        TileInterface x2 = place(reg().getBlockExtraInterface(), 1);
        place(reg().getBlockExtraInterfaceX4(), 2);
        int n = 0;
        // x 1 is the X2 with 18 pattern slots and a 211 high screen; x 2 is the X4 with 36 slots
        // and a 247 high screen.
        for (int x = 1; x <= 2; x++) {
            List<Slot> slots = open(x, "patterns");
            assertEquals(18 * x, slots.size());
            assertEquals(x == 1 ? 211 : 247, screenHeight());
            // n runs on across both interfaces, so the 54 slots get patterns 1 to 54, and every
            // put must leave the hand empty.
            for (Slot s : slots) assertNull(put(s, pattern(++n)));
        }
        // Both interfaces are on the same grid, so the cache seen from the X2 lists all 18 + 36 =
        // 54 patterns.
        assertEquals(54, outputs(x2).size());
        // Slot index 4 of the X2 got pattern 5 (n went 1, 2, 3, 4, 5), and taking it out leaves
        // that pattern in the hand.
        assertNotNull(put(open(1, "patterns").get(4), null));
        Set<Long> left = outputs(x2);
        // 53 patterns are left, and the missing output size is exactly 5.
        assertEquals(53, left.size());
        assertFalse(left.contains(5L));
        // One tick after reloading the X2, its remaining patterns must again be listed on the grid
        // as the same set.
        x2 = Play.reload(x2);
        Play.tick(world, 1);
        assertEquals(left, outputs(x2));
    }

    @Test
    void exportInterfaceX3DrawsItsConfigFromTheGrid() throws Exception {
        drive();
        TileExportInterface export = place(reg().getBlockExportInterfaceX3(), 1);
        List<Slot> config = open(1, "config");
        // The X3 export interface has 27 config slots, 27 storage slots and no pattern slots, and
        // a 247 high screen.
        assertEquals(27, config.size());
        assertEquals(27, open(1, "storage").size());
        assertEquals(0, open(1, "patterns").size());
        assertEquals(247, screenHeight());
        // The drawn screen must carry the X3 title.
        assertTrue(Play.draw(0, 0).contains("ME Interface X3"));
        // Setting the last config slot to 16 cobblestone asks the grid for that stock; five ticks
        // later slot 26 holds 16 taken from the creative cell.
        put(config.get(26), cobble(16));
        Play.tick(world, 5);
        assertTrue(ItemStack.func_77989_b(cobble(16), export.func_70301_a(26)), String.valueOf(export.func_70301_a(26)));
        // After reload both the config amount and the 16 stocked cobblestone are still there.
        export = Play.reload(export);
        assertEquals(16, export.getInterfaceDuality().getConfig().getAEStackInSlot(26).getStackSize());
        assertTrue(ItemStack.func_77989_b(cobble(16), export.func_70301_a(26)), String.valueOf(export.func_70301_a(26)));
    }

    @Test
    void storageBeyondTheConfigGoesBackToTheGridUnlessTheGridRefusesIt() throws Exception {
        drive();
        TileExportInterface export = place(reg().getBlockExportInterfaceX2(), 1);
        List<Slot> storage = open(1, "storage");
        // Only config slot 0 is set, to 16 cobblestone; storage slots 1 and 2 have no config.
        put(open(1, "config").get(0), cobble(16));
        Play.tick(world, 5);
        // Each put must be taken whole by its storage slot before the ticks run.
        assertNull(put(storage.get(0), cobble(20)));
        assertNull(put(storage.get(1), new ItemStack(Blocks.field_150346_d, 3)));
        assertNull(put(storage.get(2), new ItemStack(Items.field_151042_j, 5)));
        Play.tick(world, 10);
        // Slot 0 keeps its configured 16; the other 4 of the 20 went back to the grid.
        assertEquals(16, export.func_70301_a(0).field_77994_a);
        // The three field_150346_d in slot 1 had no config and were taken by the grid in full.
        assertNull(export.func_70301_a(1));
        // The 5 iron stay in slot 2, since no cell on this grid can hold iron.
        assertEquals(5, export.func_70301_a(2).field_77994_a);
    }

    // the export interface X2 (a screen of the same size) takes the hooks' other branch
    @Test
    void priorityTabOfAnX2ShowsItsBlockAndGoesBack() {
        // Both blocks are placed at x 0 without a drive; func_147468_f is called on that spot at
        // the end of each pass, before the next block is placed there.
        for (Block block : new Block[] {reg().getBlockExtraInterface(), reg().getBlockExportInterfaceX2()}) {
            TileInterface tile = place(block, 0);
            open(0, "patterns");
            // The priority tab sits 154 pixels right of the interface screen's left edge, on its
            // top row.
            mouse(LEFT + 154 + 1, TOP + 1);
            GuiPriority priority = assertInstanceOf(GuiPriority.class, Play.screen());
            // The priority screen's icon must be the item of the block that opened it, and its way
            // back must be the interface screen.
            assertSame(Item.func_150898_a(block), priority.icon.func_77973_b());
            assertSame(ExtraAERegistry.getGuiInterface(), priority.originalGui);
            // The back tab has the same offset on the priority screen, measured from its own
            // corner.
            mouse(PRIORITY_LEFT + 154 + 1, PRIORITY_TOP + 1);
            assertInstanceOf(GuiInterfaceAdv.class, Play.screen());
            // The reopened container must point at the same tile, not a copy.
            assertSame(tile, ((ContainerInterfaceAdv) player.field_71070_bA).getTarget());
            world.func_147468_f(0, 64, 0);
        }
    }

    @Test
    void blockingAndTerminalButtonsFlipTheSettingsTheContainerShows() {
        TileInterface x2 = place(reg().getBlockExtraInterface(), 0);
        open(0, "patterns");
        // The two side buttons sit 18 pixels left of the screen, 8 and 26 pixels down; the asserts
        // below show the first sets blocking and the second the terminal setting.
        mouse(LEFT - 18 + 1, TOP + 8 + 1);
        mouse(LEFT - 18 + 1, TOP + 26 + 1);
        // func_75142_b is called on the container before its settings are read below.
        player.field_71070_bA.func_75142_b();
        ContainerInterfaceAdv container = (ContainerInterfaceAdv) player.field_71070_bA;
        assertEquals(YesNo.YES, container.getBlockingMode());
        assertEquals(YesNo.NO, container.getInterfaceTerminalMode());
        // Drawing with the mouse over the first button must show its text with the new value.
        assertTrue(Play.draw(LEFT - 18 + 1, TOP + 8 + 1).contains("BLOCK: YES"));
        // Both settings must survive a reload of the tile.
        x2 = Play.reload(x2);
        assertEquals(YesNo.YES, x2.getConfigManager().getSetting(Settings.BLOCK));
        assertEquals(YesNo.NO, x2.getConfigManager().getSetting(Settings.INTERFACE_TERMINAL));
    }

    @Test
    void rotatingAnExportInterfaceSetsItsSide() {
        TileExportInterface export = place(reg().getBlockExportInterfaceX2(), 0);
        // Rotating toward NORTH must succeed, set the front to NORTH and make NORTH the only
        // target side.
        assertTrue(reg().getBlockExportInterfaceX2().rotateBlock(world, 0, 64, 0, ForgeDirection.NORTH));
        assertEquals(ForgeDirection.NORTH, export.getForward());
        assertEquals(EnumSet.of(ForgeDirection.NORTH), export.getTargets());
        export = Play.reload(export);
        // The reloaded X2 export interface has 18 slots and keeps its front and target side.
        assertEquals(18, export.func_70302_i_());
        assertEquals(ForgeDirection.NORTH, export.getForward());
        assertEquals(EnumSet.of(ForgeDirection.NORTH), export.getTargets());
    }
}
