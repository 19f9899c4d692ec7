/*
 * Tests for the level maintainer, built by grid() into a fresh World: the maintainer at x 0, the
 * drive with the natural cell at x 1 with a crafting storage above it, an X2 interface with the
 * patterns at x 2, and a chest at x 3 that receives what the interface pushes. Settings are made
 * through the screen with click(), type() and row(), all measured from the screen origin L, T. The
 * grid then runs for some ticks, and results are read from the chest, the tile's counts,
 * priorities and enabled flags, and its open jobs. The last test sends the edit packets directly,
 * through the mod's network manager and through a raw channel.
 */
package ru.bravazo.extraae;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.networking.crafting.ICraftingCPU;
import appeng.api.networking.crafting.ICraftingGrid;
import appeng.helpers.PatternHelper;
import appeng.me.cluster.implementations.CraftingCPUCluster;
import appeng.tile.misc.TileInterface;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.nio.charset.StandardCharsets;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import ru.bravazo.extraae.asm.network.NetworkManager;
import ru.bravazo.extraae.common.tile.TileAdvancedDrive;
import ru.bravazo.extraae.common.tile.TileLevelMaintainer;
import ru.bravazo.extraae.manager.network.GuiLevelMaintainerPacket;
import ru.bravazo.extraae.test.GameExtension;
import ru.bravazo.extraae.test.Play;

/**
 * The level maintainer keeps an item stocked by crafting batches, set through its screen, whose edits reach the tile
 * as packets. The stand-ins have no storage cell that holds iron: the grid's storage is the creative natural cell (infinite
 * cobblestone, no iron), so iron starts at 0 below the amount.
 */
@ExtendWith(GameExtension.class)
class LevelMaintainerTest {
    private static final int L = 119, T = 9; // the screen's origin: (427 - 188) / 2, (240 - 221) / 2
    private final World world = new World();
    private final EntityPlayerMP player = new EntityPlayerMP(world, "player");

    /**
     * A pattern turns one of the given block into the given output stack.
     */
    private static ItemStack pattern(Block in, ItemStack out) {
        return PatternHelper.encode(new ItemStack[] {new ItemStack(in)}, new ItemStack[] {out});
    }

    /** Maintainer, drive with the natural cell, one 256K CPU and an X2 interface with the patterns, pushing into a chest. */
    private TileLevelMaintainer grid(ItemStack... patterns) {
        ExtraAERegistry r = ExtraAE.getInstance().getRegistry();
        // The blocks stand side by side along x at y 64, so the maintainer, drive, interface and
        // chest are all next to their neighbours.
        TileLevelMaintainer tile = Play.place(world, player, r.getBlockLevelMaintainer(), 0, 0, 64, 0);
        TileAdvancedDrive drive = Play.place(world, player, r.getBlockAdvancedDrive(), 0, 1, 64, 0);
        drive.getInternalInventory().func_70299_a(0, new ItemStack(r.getItemCreativeNaturalCell()));
        // The crafting storage sits on top of the drive at y 65; it is the grid's only CPU.
        Play.place(world, player, r.getBlockExtraCraftingStorage(), 0, 1, 65, 0);
        TileInterface iface = Play.place(world, player, r.getBlockExtraInterface(), 0, 2, 64, 0);
        // Patterns fill the X2's pattern slots in the order given.
        for (int i = 0; i < patterns.length; i++) iface.getInventoryByName("patterns").func_70299_a(i, patterns[i]);
        Play.place(world, player, Blocks.field_150486_ae, 0, 3, 64, 0);
        // The last click opens the maintainer's screen, which row() and click() then work on.
        assertTrue(Play.click(world, player, 0, 64, 0));
        return tile;
    }

    /**
     * The chest at x 3 is where the interface pushes each job's ingredients.
     */
    private ItemStack chest(int slot) {
        return ((TileEntityChest) world.func_147438_o(3, 64, 0)).func_70301_a(slot);
    }

    private static void click(int x, int y) {
        Mouse.addEvent(x, y, 0, true);
        Mouse.addEvent(x, y, 0, false);
        Play.screen().func_146269_k();
    }

    /** Types into the focused field; '\b' is backspace, digits get their LWJGL key codes. */
    private static void type(String keys) {
        for (char c : keys.toCharArray())
            Keyboard.addEvent(c, c == '\b' ? Keyboard.KEY_BACK : Character.isDigit(c) ? (c - '0' + 9) % 10 + 2 : 0, true);
        // All queued key events are handled together by the open screen.
        Play.screen().func_146269_k();
    }

    /** On the open screen: puts the held item in the row's slot, types amount and batch, presses the row's button. */
    private void row(int row, ItemStack item, int amount, int batch) {
        player.field_71071_by.func_70437_b(item);
        // Rows are 20 pixels apart. The slot click puts the held item, the next two clicks focus
        // the amount field and the batch field, and the last presses the row's button.
        click(L + 8, T + 25 + row * 20);
        click(L + 30, T + 28 + row * 20);
        // A backspace is typed before the digits in each field.
        type("\b" + amount);
        click(L + 95, T + 28 + row * 20);
        type("\b" + batch);
        click(L + 156, T + 27 + row * 20);
    }

    private static void cancelJobs(TileLevelMaintainer tile) throws Exception {
        // Each CPU is cast to AE's CraftingCPUCluster so its job can be cancelled.
        for (ICraftingCPU cpu : tile.getProxy().getGrid().getCache(ICraftingGrid.class).getCpus()) ((CraftingCPUCluster) cpu).cancel();
    }

    @Test
    void keepsIronStockedByBatchesSetOnTheScreen() throws Exception {
        ItemStack iron = new ItemStack(Items.field_151042_j);
        TileLevelMaintainer tile = grid(pattern(Blocks.field_150347_e, iron), pattern(Blocks.field_150346_d, new ItemStack(Blocks.field_150347_e)));
        // Row 0 stocks cobblestone, row 1 iron and row 2 the field_150364_r block, each up to 64
        // in batches of 16.
        row(0, new ItemStack(Blocks.field_150347_e), 64, 16);
        row(1, iron, 64, 16);
        row(2, new ItemStack(Blocks.field_150364_r), 64, 16);
        Play.tick(world, 60);
        // one link (cobblestone is stocked, the log has no pattern): its job of 16 iron pushed 16 cobblestone and waits for the iron
        assertEquals(1, tile.getRequestedJobs().size());
        // Slot 0 of the chest holds the 16 cobblestone pushed for the iron job; slot 1 is empty,
        // so nothing else was pushed.
        assertEquals(16, chest(0).field_77994_a);
        assertNull(chest(1));

        TileLevelMaintainer loaded = Play.reload(tile);
        // After reload, row 1's slot still holds iron, with its amount of 64 at index 1 and its
        // batch of 16 at index 6.
        assertTrue(ItemStack.func_77989_b(iron, loaded.func_70301_a(1)));
        assertEquals(64, loaded.getCount(1));
        assertEquals(16, loaded.getCount(6));
        // Rows 1 and 2 are still enabled after the reload.
        assertTrue(loaded.getEnabled(1) && loaded.getEnabled(2));
        assertEquals(1, loaded.getRequestedJobs().size());
        // Cancelling the CPU's job also clears the maintainer's list of requested jobs.
        cancelJobs(loaded);
        assertEquals(0, loaded.getRequestedJobs().size());
        Play.tick(world, 30);
        // Within 30 ticks the maintainer asks again, and another 16 cobblestone reach the chest:
        // 16 + 16 = 32.
        assertEquals(1, loaded.getRequestedJobs().size());
        assertEquals(32, chest(0).field_77994_a);

        assertTrue(Play.click(world, player, 0, 64, 0));
        // y 47 is row 1's button (27 + 20); pressing it disables the iron row.
        click(L + 156, T + 47);
        assertFalse(loaded.getEnabled(1));
        cancelJobs(loaded);
        Play.tick(world, 60);
        assertEquals(0, loaded.getRequestedJobs().size());
        // With the row disabled, no new job starts after the cancel, and the chest stays at 32.
        assertEquals(32, chest(0).field_77994_a);
    }

    @Test
    void higherPriorityRowGetsTheOnlyCpuFirst() {
        ItemStack planks = new ItemStack(Blocks.field_150344_f);
        grid(pattern(Blocks.field_150347_e, new ItemStack(Items.field_151042_j)), pattern(Blocks.field_150346_d, planks));
        row(0, new ItemStack(Items.field_151042_j), 64, 16);
        // Row 1 stocks planks in batches of 8, made from field_150346_d.
        row(1, planks, 64, 8);
        // The field at x 170 on row 1 is its priority, set to 5 here.
        click(L + 170, T + 47);
        type("\b5");
        Play.tick(world, 60);
        // Eight field_150346_d in chest slot 0 and nothing in slot 1 show that the planks row took
        // the single CPU and the iron row did not run.
        assertTrue(ItemStack.func_77989_b(new ItemStack(Blocks.field_150346_d, 8), chest(0)));
        assertNull(chest(1));
    }

    private static void send(String name, String value) {
        NetworkManager.instance.sendToServer(new GuiLevelMaintainerPacket(name, value));
    }

    /** The packet as it travels on a channel: its class name, then its bytes. */
    private static FMLProxyPacket wire(String channel, String name, String value) {
        // The class name is sent as UTF-8 bytes after a short holding its length, and the packet's
        // own bytes follow.
        byte[] cls = GuiLevelMaintainerPacket.class.getName().getBytes(StandardCharsets.UTF_8);
        ByteBuf data = new GuiLevelMaintainerPacket(name, value).getByteBuf();
        return new FMLProxyPacket(Unpooled.buffer().writeShort(cls.length).writeBytes(cls).writeBytes(data), channel);
    }

    @Test
    void screenEditsReachTheTileAsPackets() {
        TileLevelMaintainer tile = Play.place(world, player, ExtraAE.getInstance().getRegistry().getBlockLevelMaintainer(), 0, 0, 64, 0);
        assertTrue(Play.click(world, player, 0, 64, 0));
        click(L + 30, T + 48);
        // Only the digits 1 and 2 land in the field; the 'x' has key 0, so the amount of row 1
        // becomes 12.
        type("\b12x");
        click(L + 170, T + 47);
        type("\b7");
        assertEquals(12, tile.getCount(1));
        assertEquals(7, tile.getPriority(1));
        send("AutoCrafter.CountChange", "6:5000");
        send("AutoCrafter.PriorityChange", "2:12");
        send("AutoCrafter.StateChange", "3:1");
        // The packet asked for 5000 but the count was set to 1024, and the priority asked as 12
        // became 9.
        assertEquals(1024, tile.getCount(6));
        assertEquals(9, tile.getPriority(2));
        assertTrue(tile.getEnabled(3));
        // A value that is not a number, a row index of 10 and a message with no colon all leave
        // the tile unchanged.
        send("AutoCrafter.CountChange", "1:x");
        send("AutoCrafter.CountChange", "10:5");
        send("AutoCrafter.StateChange", "3");
        assertEquals(12, tile.getCount(1));
        assertTrue(tile.getEnabled(3));
        var other = NetworkRegistry.INSTANCE.newEventDrivenChannel("other");
        // A packet on the "other" channel is ignored; the same bytes labelled with the "extra_ae"
        // channel are applied, even when sent through the other channel object.
        other.sendToServer(wire("other", "AutoCrafter.CountChange", "1:30"));
        assertEquals(12, tile.getCount(1));
        other.sendToServer(wire("extra_ae", "AutoCrafter.CountChange", "1:30"));
        assertEquals(30, tile.getCount(1));
        // After player.func_71053_j() a count packet no longer changes the tile.
        player.func_71053_j();
        send("AutoCrafter.CountChange", "1:40");
        assertEquals(30, tile.getCount(1));
    }
}
