/*
 * Builds one grid from an AE interface and three mod interface blocks placed in a row. It then
 * inspects AE's Grid and GuiInterfaceTerminal, reading their private fields by reflection. The
 * grid tests check three things: a machine lookup by TileInterface also yields the mod's interface
 * tiles, the stored machines map keeps only AE's own class under that key, and getMachinesSafe on
 * an unknown class returns an empty set without adding a key. The terminal tests open the GUI on
 * that grid, feed it hand-built update tags, and check its entries, its row counts and its scroll
 * bar.
 */
package ru.bravazo.extraae;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.AEApi;
import appeng.api.networking.IGridNode;
import appeng.api.networking.IMachineSet;
import appeng.client.gui.implementations.GuiInterfaceTerminal;
import appeng.me.Grid;
import appeng.tile.misc.TileInterface;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import ru.bravazo.extraae.common.tile.TileAdvancedInterface;
import ru.bravazo.extraae.common.tile.TileExportInterface;
import ru.bravazo.extraae.common.tile.TileHybridInterface;
import ru.bravazo.extraae.test.GameExtension;
import ru.bravazo.extraae.test.Play;

/** The coremod's rewrites of AE's Grid, MachineSet and GuiInterfaceTerminal, as the launcher loads them. */
@ExtendWith(GameExtension.class)
class CoremodTest {
    private final World world = new World();
    private final EntityPlayerMP player = new EntityPlayerMP(world, "player");

    /**
     * Only fields declared on the runtime class itself are found; a field inherited from a
     * superclass makes getDeclaredField throw NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private Grid gridOfAllInterfaces() {
        ExtraAERegistry registry = ExtraAE.getInstance().getRegistry();
        // The AE interface block is set straight into the world rather than placed by the player,
        // so the cast below depends on that block creating a TileInterface.
        world.func_147465_d(0, 64, 0, AEApi.instance().definitions().blocks().iface().maybeBlock().get(), 0, 3);
        TileInterface ae = (TileInterface) world.func_147438_o(0, 64, 0);
        Play.place(world, player, registry.getBlockExportInterfaceX3(), 0, 1, 64, 0);
        Play.place(world, player, registry.getBlockExtraInterface(), 0, 2, 64, 0);
        Play.place(world, player, registry.getBlockExtraInterfaceX4(), 0, 3, 64, 0);
        Play.tick(world, 1);
        // The grid is read from the AE interface's node; the later assertions expect all four
        // machines to be on this same grid.
        return (Grid) ae.getProxy().getNode().getGrid();
    }

    /**
     * Only classes are collected, so several machines of one class count once and the number of
     * nodes is never checked.
     */
    private static Set<Class<?>> machines(IMachineSet set) {
        Set<Class<?>> classes = new HashSet<>();
        for (IGridNode node : set) classes.add(node.getMachine().getClass());
        return classes;
    }

    @Test
    void gridAnswersForInterfacesWithExtraAndExportOnes() throws Exception {
        Grid grid = gridOfAllInterfaces();
        // Asking for TileInterface returns the AE tile together with the three mod tiles.
        assertEquals(Set.of(TileInterface.class, TileExportInterface.class, TileAdvancedInterface.class, TileHybridInterface.class),
                machines(grid.getMachines(TileInterface.class)));
        // Asking for a mod subclass returns only that subclass, not the AE tile.
        assertEquals(Set.of(TileExportInterface.class), machines(grid.getMachines(TileExportInterface.class)));
        // The raw map still holds only AE's class under the TileInterface key, so the mod tiles
        // are merged in at lookup time and are not stored there.
        assertEquals(Set.of(TileInterface.class), machines((IMachineSet) ((Map<?, ?>) field(grid, "machines")).get(TileInterface.class)));
        // The method is looked up by name at runtime and invoked on a class that no machine on
        // this grid has.
        IMachineSet unseen = (IMachineSet) Grid.class.getMethod("getMachinesSafe", Class.class).invoke(grid, TileEntityUnseen.class);
        assertFalse(unseen.iterator().hasNext());
        assertFalse(((Map<?, ?>) field(grid, "machines")).containsKey(TileEntityUnseen.class));
    }

    /**
     * Never placed in the world, so the grid has no machines of this class.
     */
    private static class TileEntityUnseen {
    }

    /**
     * Builds one terminal update holding a single entry keyed "=" plus the id in base 36, for
     * example id 40 gives key "=14". The entry carries a name, a sort key, a slot count and one
     * stone stack in the last slot; size 36 puts it under key "35".
     */
    private static NBTTagCompound update(boolean clear, long id, int size) {
        NBTTagCompound data = new NBTTagCompound();
        data.func_74778_a("un", "interface " + id);
        data.func_74772_a("sortBy", id);
        data.func_74768_a("invSize", size);
        data.func_74782_a(Integer.toString(size - 1), new ItemStack(Blocks.field_150348_b).func_77955_b(new NBTTagCompound()));
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74757_a("clear", clear);
        tag.func_74782_a("=" + Long.toString(id, 36), data);
        return tag;
    }

    @Test
    void terminalListsAeAndExtraInterfacesWithEmptySlots() throws Exception {
        GuiInterfaceTerminal gui = new GuiInterfaceTerminal(player.field_71071_by, gridOfAllInterfaces());
        Minecraft.func_71410_x().func_147108_a(gui);
        // After this one call on the GUI's container, byId holds one entry for each of the four
        // interfaces, and every slot of each entry is empty.
        gui.field_147002_h.func_75142_b();
        Map<?, ?> byId = (Map<?, ?>) field(gui, "byId");
        assertEquals(4, byId.size());
        for (Object entry : byId.values()) {
            IInventory inv = (IInventory) entry.getClass().getMethod("getInventory").invoke(entry);
            for (int i = 0; i < inv.func_70302_i_(); i++) assertNull(inv.func_70301_a(i));
        }
    }

    @Test
    void terminalLaysOutLargeInterfacesByRows() throws Exception {
        GuiInterfaceTerminal gui = new GuiInterfaceTerminal(player.field_71071_by, gridOfAllInterfaces());
        Minecraft.func_71410_x().func_147108_a(gui);
        gui.postUpdate(update(false, 40, 36));
        // counts maps a row count to how many entries have that many rows. A 36-slot entry counts
        // as 4 rows, and by the later asserts 9 slots give 1 row and 18 slots give 2, which is
        // nine slots a row.
        assertEquals(Map.of(4, 1), field(gui, "counts"));
        Map<?, ?> byId = (Map<?, ?>) field(gui, "byId");
        Object entry = byId.get(40L);
        assertEquals(36, ((IInventory) entry.getClass().getMethod("getInventory").invoke(entry)).func_70302_i_());
        // Drawing the screen with a 36-slot entry must not throw.
        assertDoesNotThrow(() -> Play.draw(0, 0));
        gui.postUpdate(update(false, 42, 9));
        gui.postUpdate(update(false, 43, 18));
        assertEquals(Map.of(1, 1, 2, 1, 4, 1), field(gui, "counts"));
        // a clear drops the old entries and their row counts: one 18-slot entry scrolls over its name and one line
        gui.postUpdate(update(true, 41, 18));
        // The clear dropped ids 40, 42 and 43, leaving only the entry sent with it.
        assertEquals(Set.of(41L), byId.keySet());
        assertEquals(Map.of(2, 1), field(gui, "counts"));
        assertEquals(2, field(gui.getScrollBar(), "maxScroll"));
    }
}
