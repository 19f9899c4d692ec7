/*
 * Places an advanced drive, opens it with a block click and drives its screen with mouse events at
 * display pixels worked out from LEFT, DRIVE_TOP and PRIORITY_TOP. The first test checks three
 * things: a non-cell stack is refused while the creative natural cell adds six entries to the
 * grid's item storage, the priority button opens AE's priority screen where one click sets
 * priority 10, and both survive a reload, with removing the cell emptying the storage again. The
 * second test checks the cell itself: it lists six blocks at a fixed huge size, serves extractions
 * in full, takes in its own blocks without changing their size, and returns other items untouched.
 */
package ru.bravazo.extraae;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.client.gui.implementations.GuiPriority;
import appeng.container.implementations.ContainerPriority;
import appeng.util.item.AEItemStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.lwjgl.input.Mouse;
import ru.bravazo.extraae.common.client.gui.GuiAdvDrive;
import ru.bravazo.extraae.common.container.ContainerAdvDrive;
import ru.bravazo.extraae.common.tile.TileAdvancedDrive;
import ru.bravazo.extraae.test.GameExtension;
import ru.bravazo.extraae.test.Play;

/** The advanced ME drive, filled through its screen, and the creative natural cell in it. */
@ExtendWith(GameExtension.class)
class DriveTest {
    // the 427x240 display centres the 176 wide drive screen (199 high) and the priority screen (166 high)
    private static final int LEFT = 125, DRIVE_TOP = 20, PRIORITY_TOP = 37;
    private final World world = new World();
    private final EntityPlayerMP player = new EntityPlayerMP(world, "player");
    private final BaseActionSource src = new BaseActionSource();

    /**
     * Queues a press and a release at one point, then has the open screen read the queued input
     * once.
     */
    private static void mouse(int x, int y) {
        Mouse.addEvent(x, y, 0, true);
        Mouse.addEvent(x, y, 0, false);
        Play.screen().func_146269_k();
    }

    private TileAdvancedDrive open() {
        TileAdvancedDrive drive = Play.place(world, player, ExtraAE.getInstance().getRegistry().getBlockAdvancedDrive(), 0, 0, 64, 0);
        assertTrue(Play.click(world, player, 0, 64, 0));
        assertInstanceOf(ContainerAdvDrive.class, player.field_71070_bA);
        assertInstanceOf(GuiAdvDrive.class, Play.screen());
        return drive;
    }

    /** The player holds the stack and clicks cell slot i (two columns of five) of the drive screen; returns the stack then held. */
    private ItemStack clickCellSlot(int i, ItemStack held) {
        player.field_71071_by.func_70437_b(held);
        // Slot 3 lies in column 1 and row 1, giving x = 125 + 71 + 18 + 8 = 222 and y = 20 + 14 +
        // 18 + 8 = 60. The + 8 aims inside the 18-pixel cell.
        mouse(LEFT + 71 + i % 2 * 18 + 8, DRIVE_TOP + 14 + i / 2 * 18 + 8);
        return player.field_71071_by.func_70445_o();
    }

    private static ItemStack cell() {
        return new ItemStack(ExtraAE.getInstance().getRegistry().getItemCreativeNaturalCell());
    }

    private static IMEMonitor<IAEItemStack> storage(TileAdvancedDrive drive) throws Exception {
        return drive.getProxy().getGrid().getCache(IStorageGrid.class).getItemInventory();
    }

    private static IAEItemStack ae(Item item, int size) {
        return AEItemStack.create(new ItemStack(item, size));
    }

    @Test
    void driveTakesCellsIntoTheGridKeepsThemAndSetsItsPriority() throws Exception {
        TileAdvancedDrive drive = open();
        ItemStack dirt = new ItemStack(Blocks.field_150346_d);
        // The same dirt instance comes back, so the slot refused it and nothing reached the grid.
        assertSame(dirt, clickCellSlot(0, dirt));
        assertEquals(0, storage(drive).getStorageList().size());
        assertNull(clickCellSlot(3, cell()));
        // One cell yields six storage entries, the six blocks checked in the second test.
        assertEquals(6, storage(drive).getStorageList().size());

        // The click lands at (280, 21), near the top-right corner of the drive screen, where the
        // priority button opens AE's priority screen.
        mouse(LEFT + 154 + 1, DRIVE_TOP + 1);
        assertInstanceOf(GuiPriority.class, Play.screen());
        assertSame(drive, ((ContainerPriority) player.field_71070_bA).getTarget());
        // The click lands at (178, 70) on the priority screen; after this single click the drive's
        // priority reads 10.
        mouse(LEFT + 20 + 32 + 1, PRIORITY_TOP + 32 + 1);
        assertEquals(10, drive.getPriority());
        assertNull(((GuiPriority) Play.screen()).originalGui); // AEHooks has no back GUI for the drive

        drive = Play.reload(drive);
        Play.tick(world, 1);
        assertEquals(10, drive.getPriority());
        assertEquals(6, storage(drive).getStorageList().size());
        assertTrue(Play.click(world, player, 0, 64, 0));
        // Clicking slot 3 with an empty hand returns the cell to the player, and its entries leave
        // the grid.
        assertSame(ExtraAE.getInstance().getRegistry().getItemCreativeNaturalCell(), clickCellSlot(3, null).func_77973_b());
        assertEquals(0, storage(drive).getStorageList().size());
    }

    @Test
    void creativeNaturalCellOffersSixBlocksWithoutLimitVoidsThemAndRefusesOthers() throws Exception {
        TileAdvancedDrive drive = open();
        clickCellSlot(0, cell());
        IMEMonitor<IAEItemStack> storage = storage(drive);
        List<Item> listed = new ArrayList<>();
        for (IAEItemStack stack : storage.getStorageList()) {
            // Long.MAX_VALUE >> 2 is 2^61 − 1, 2305843009213693951, for each listed block.
            assertEquals(Long.MAX_VALUE >> 2, stack.getStackSize());
            listed.add(stack.getItem());
        }
        List<Item> six = new ArrayList<>();
        for (Block b : new Block[] {Blocks.field_150347_e, Blocks.field_150346_d, Blocks.field_150349_c, Blocks.field_150348_b, Blocks.field_150354_m, Blocks.field_150351_n})
            six.add(Item.func_150898_a(b));
        // The comparison is of lists, so the storage must list the six blocks in exactly this
        // order.
        assertEquals(six, listed);

        IAEItemStack got = storage.extractItems(ae(six.get(0), 64), Actionable.MODULATE, src);
        assertEquals(64, got.getStackSize());
        assertSame(six.get(0), got.getItem());
        // A null leftover means all 64 were taken in, yet the next line shows the listed size
        // unchanged, so the stack is voided.
        assertNull(storage.injectItems(ae(six.get(4), 64), Actionable.MODULATE, src));
        assertEquals(Long.MAX_VALUE >> 2, storage.getStorageList().findPrecise(ae(six.get(4), 1)).getStackSize());
        IAEItemStack iron = ae(Items.field_151042_j, 5);
        IAEItemStack left = storage.injectItems(iron, Actionable.MODULATE, src);
        // An item the cell does not list comes back whole: all 5 iron ingots as the leftover.
        assertEquals(5, left.getStackSize());
        assertSame(Items.field_151042_j, left.getItem());
    }
}
