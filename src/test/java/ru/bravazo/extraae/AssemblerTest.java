package ru.bravazo.extraae;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.AEApi;
import appeng.api.config.Upgrades;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.helpers.PatternHelper;
import appeng.tile.misc.TileInterface;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.lwjgl.input.Mouse;
import ru.bravazo.extraae.common.client.gui.GuiFastMolecularAssembler;
import ru.bravazo.extraae.common.tile.TileFastMolecularAssembler;
import ru.bravazo.extraae.test.GameExtension;
import ru.bravazo.extraae.test.Play;

/** The fast molecular assembler crafts what an interface pushes it into the chest beside it. */
@ExtendWith(GameExtension.class)
class AssemblerTest {
    private final World world = new World();
    private final EntityPlayerMP player = new EntityPlayerMP(world, "player");

    private TileFastMolecularAssembler mac;
    private TileInterface iface;
    private IInventory chest;
    private ICraftingPatternDetails planks;

    private static ItemStack card(Upgrades type) {
        // The card is the speed card's item with the Upgrades ordinal as its damage value, so
        // REDSTONE and SPEED differ only in that value.
        return new ItemStack(AEApi.instance().definitions().materials().cardSpeed().maybeStack(1).get().func_77973_b(), 1, type.ordinal());
    }

    // interface, assembler and chest in a row; the player right-clicks the assembler
    private void build() {
        var reg = ExtraAE.getInstance().getRegistry();
        mac = Play.place(world, player, reg.getBlockFastMolecularAssembler(), 0, 0, 64, 0);
        iface = Play.place(world, player, reg.getBlockExtraInterface(), 0, -1, 64, 0);
        // The chest sits at x 1 and the interface at x -1, on either side of the assembler at x 0.
        // The chest is where the planks must land.
        world.func_147465_d(1, 64, 0, Blocks.field_150486_ae, 0, 3);
        chest = (IInventory) world.func_147438_o(1, 64, 0);
        planks = new PatternHelper(PatternHelper.encode(
                new ItemStack[] {new ItemStack(Blocks.field_150364_r)}, new ItemStack[] {new ItemStack(Blocks.field_150344_f, 4)}));
        assertTrue(Play.click(world, player, 0, 64, 0));
        assertInstanceOf(GuiFastMolecularAssembler.class, Play.screen());
    }

    // a left click at (x, y) of the screen's 211x197 frame
    private static void click(int x, int y) {
        GuiScreen s = Play.screen();
        // Frame offset on the 427x240 display: x gains (427 - 211) / 2 = 108 and y gains (240 -
        // 197) / 2 = 21.
        x += (s.field_146294_l - 211) / 2;
        y += (s.field_146295_m - 197) / 2;
        // A press and then a release make one click, which the next line hands to the screen.
        Mouse.addEvent(x, y, 0, true);
        Mouse.addEvent(x, y, 0, false);
        s.func_146269_k();
    }

    // what a crafting CPU does: the interface's pushPattern with a table holding the log
    private boolean push() {
        // The log goes in slot 0, matching the pattern's only input.
        InventoryCrafting table = new InventoryCrafting(null, 3, 3);
        table.func_70299_a(0, new ItemStack(Blocks.field_150364_r));
        return iface.getInterfaceDuality().pushPattern(planks, table);
    }

    // ticks, syncs the open container as the server does each tick, and reads the progress bar's tooltip
    private String progressShown(int ticks) {
        Play.tick(world, ticks);
        player.field_71070_bA.func_75142_b();
        GuiScreen s = Play.screen();
        String drawn = Play.draw((s.field_146294_l - 211) / 2 + 150, (s.field_146295_m - 197) / 2 + 50);
        // Only the tooltip's last line holds the percentage.
        return drawn.substring(drawn.lastIndexOf('\n') + 1);
    }

    @Test
    void pushedPatternIsCraftedIntoTheChest() {
        build();
        // a redstone card shows the redstone button; two clicks turn IGNORE to LOW_SIGNAL to HIGH_SIGNAL
        IInventory upgrades = mac.getInventoryByName("upgrades");
        upgrades.func_70299_a(0, card(Upgrades.REDSTONE));
        Play.draw(0, 0);
        click(-10, 12);
        click(-10, 12);
        assertTrue(push());
        // The assembler already holds a job, so a second push is refused.
        assertFalse(push());
        // At HIGH_SIGNAL and with no power, five ticks leave the job at 0%.
        assertEquals("0%", progressShown(5));
        world.setPower(0, 64, 0, 15);
        // Once powered, each tick adds 10%: one tick gives 10% and eight more give 90%.
        assertEquals("10%", progressShown(1));
        assertEquals("90%", progressShown(8));
        assertNull(chest.func_70301_a(0));
        // The tenth tick finishes the job. The bar drops back to 0% and the chest gets 4 planks.
        assertEquals("0%", progressShown(1));
        assertTrue(ItemStack.func_77989_b(new ItemStack(Blocks.field_150344_f, 4), chest.func_70301_a(0)), String.valueOf(chest.func_70301_a(0)));

        // four acceleration cards in place of the redstone card: 50% a tick, and with no redstone card the mode left at
        // HIGH_SIGNAL no longer holds the job; the job survives a save and load half way
        world.setPower(0, 64, 0, 0);
        for (int i = 0; i < 4; i++) upgrades.func_70299_a(i, card(Upgrades.SPEED));
        assertTrue(push());
        // Four speed cards give 50% a tick, so the reload catches the job half done.
        assertEquals("50%", progressShown(1));
        mac = Play.reload(mac);
        Play.tick(world, 1);
        // 8 is the first job's 4 planks plus 4 from the job finished after the load, stacked in
        // one slot.
        assertEquals(8, chest.func_70301_a(0).field_77994_a);
        assertTrue(mac.acceptsPlans());
    }

    @Test
    void logTakenFromTheGridMidJobIsNotCraftedToo() {
        build();
        assertTrue(push());
        Play.tick(world, 5);
        // This click takes the log back out of the assembler into the player's hand.
        click(30, 31);
        assertTrue(ItemStack.func_77989_b(new ItemStack(Blocks.field_150364_r), player.field_71071_by.func_70445_o()));
        Play.tick(world, 10);
        // With its input gone, the job yields nothing and the assembler is free for a new plan.
        assertNull(chest.func_70301_a(0));
        assertTrue(mac.acceptsPlans());
    }
}
