/*
 * Builds crafting CPUs from AE blocks, the mod's extra storage and co-processor blocks, and the
 * processor unifier. Each test reads the grid's CPU list as "bytes/threads" strings and compares
 * it with an expected set. The unifier is filled through container clicks with a stack held. Those
 * tests check which slot row takes which block, the numbers drawn on its screen, that contents and
 * CPU survive a reload, and that breaking the block drops its stacks. A unifier placed next to an
 * AE CPU must form a CPU of its own, counting AE blocks by their own values.
 */
package ru.bravazo.extraae;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.AEApi;
import appeng.api.networking.crafting.ICraftingCPU;
import appeng.api.networking.crafting.ICraftingGrid;
import appeng.tile.crafting.TileCraftingTile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import ru.bravazo.extraae.common.client.gui.GuiProcessorUnifier;
import ru.bravazo.extraae.common.container.ContainerProcessorUnifier;
import ru.bravazo.extraae.common.tile.TileProcessorUnifier;
import ru.bravazo.extraae.test.GameExtension;
import ru.bravazo.extraae.test.Play;

/** Extra crafting storage and co-processors join AE crafting CPUs; the processor unifier is a CPU by its inventory. */
@ExtendWith(GameExtension.class)
class CraftingCpuTest {
    private final World world = new World();
    private final EntityPlayerMP player = new EntityPlayerMP(world, "player");

    private static ExtraAERegistry registry() {
        return ExtraAE.getInstance().getRegistry();
    }

    /** The CPUs the tile's grid lists, each as "bytes/threads". */
    private static Set<String> cpus(TileCraftingTile tile) throws Exception {
        Set<String> cpus = new HashSet<>();
        // Results go into a set, so two CPUs with equal numbers would show up as one entry.
        for (ICraftingCPU cpu : tile.getProxy().getGrid().getCache(ICraftingGrid.class).getCpus()) cpus.add(cpu.getAvailableStorage() + "/" + cpu.getCoProcessors());
        return cpus;
    }

    /** AE's crafting unit, an AE 1k storage and an extra 1024K storage in a row; returns the unit. */
    private TileCraftingTile aeCpuWithExtraStorage() throws Exception {
        TileCraftingTile unit = Play.place(world, player, AEApi.instance().definitions().blocks().craftingUnit().maybeBlock().get(), 0, 0, 64, 0);
        Play.place(world, player, AEApi.instance().definitions().blocks().craftingStorage1k().maybeBlock().get(), 0, 1, 64, 0);
        Play.place(world, player, registry().getBlockExtraCraftingStorage(), 1, 2, 64, 0);
        return unit;
    }

    /** The player holds the stack and clicks the slot; returns what is left in the hand. */
    private ItemStack put(ContainerProcessorUnifier container, int slot, ItemStack held) {
        player.field_71071_by.func_70437_b(held);
        // Clicks the given container slot with button 0 and mode 0 while the stack is held.
        container.func_75144_a(slot, 0, 0, player);
        return player.field_71071_by.func_70445_o();
    }

    @Test
    void extraStorageAddsItsBytesToTheCpu() throws Exception {
        // 1049600 is 1024 bytes from AE's 1k storage plus 1048576 from the extra storage, which is
        // 1024 × 1024.
        assertEquals(Set.of("1049600/0"), cpus(aeCpuWithExtraStorage()));
    }

    @Test
    void extraCoProcessorAddsItsThreadsToTheCpu() throws Exception {
        TileCraftingTile unit = aeCpuWithExtraStorage();
        Play.place(world, player, registry().getBlockExtraCraftingUnit(), 3, 0, 65, 0);
        // The extra co-processor block adds 64 threads and leaves the bytes unchanged.
        assertEquals(Set.of("1049600/64"), cpus(unit));
    }

    @Test
    void unifierIsACpuOfWhatItHolds() throws Exception {
        TileProcessorUnifier tile = Play.place(world, player, registry().getBlockProcessorUnifier(), 0, 0, 64, 0);
        assertTrue(Play.click(world, player, 0, 64, 0));
        var container = assertInstanceOf(ContainerProcessorUnifier.class, player.field_71070_bA);
        assertInstanceOf(GuiProcessorUnifier.class, Play.screen());
        ItemStack storages = new ItemStack(registry().getBlockExtraCraftingStorage(), 2, 1);
        ItemStack units = new ItemStack(registry().getBlockExtraCraftingUnit(), 3, 3);
        // row one (container slots 36-44) takes storages only, row two (45-53) co-processors only
        assertTrue(put(container, 37, units.func_77946_l()) != null && tile.func_70301_a(1) == null);
        assertTrue(put(container, 46, storages.func_77946_l()) != null && tile.func_70301_a(10) == null);
        // A null hand means the whole stack went into the slot.
        assertNull(put(container, 36, storages.func_77946_l()));
        assertNull(put(container, 45, units.func_77946_l()));
        // Two extra storages of 1048576 bytes each give 2097152, and three co-processors of 64
        // threads each give 192.
        assertEquals(Set.of("2097152/192"), cpus(tile));
        String screen = Play.draw(0, 0);
        // The screen shows the byte total with grouping commas and the co-processor count on its
        // own label.
        assertTrue(screen.contains("2,097,152") && screen.contains("Сопроцессоры: 192"), screen);

        // The reloaded tile keeps both stacks in tile slots 0 and 9 and still forms the same CPU.
        TileProcessorUnifier loaded = Play.reload(tile);
        assertTrue(ItemStack.func_77989_b(storages, loaded.func_70301_a(0)) && ItemStack.func_77989_b(units, loaded.func_70301_a(9)));
        assertEquals(Set.of("2097152/192"), cpus(loaded));
        world.func_147480_a(0, 64, 0, true);
        List<ItemStack> drops = new ArrayList<>();
        // Every entity in the world is cast to EntityItem, so any other entity here would make the
        // test throw.
        for (Entity e : world.field_72996_f) drops.add(((EntityItem) e).func_92059_d());
        assertTrue(drops.stream().anyMatch(s -> ItemStack.func_77989_b(s, storages)), String.valueOf(drops));
        assertTrue(drops.stream().anyMatch(s -> ItemStack.func_77989_b(s, units)), String.valueOf(drops));
    }

    /** AE blocks count by their own table, a unifier beside a CPU stays a CPU of its own, and taking a stack out counts too. */
    @Test
    void unifierBesideACpuCountsAeBlocksAndWhatIsTakenOut() throws Exception {
        var blocks = AEApi.instance().definitions().blocks();
        TileCraftingTile unit = aeCpuWithExtraStorage();
        Play.place(world, player, registry().getBlockProcessorUnifier(), 0, 3, 64, 0);
        Play.click(world, player, 3, 64, 0);
        var container = (ContainerProcessorUnifier) player.field_71070_bA;
        // Two AE 64k storages give 2 × 65536 = 131072 bytes. Of the units placed next, only the
        // five with damage 1 add threads; the four with damage 0 add none, giving 5.
        put(container, 36, new ItemStack(blocks.craftingStorage64k().maybeBlock().get(), 2, 3));
        put(container, 45, new ItemStack(blocks.craftingUnit().maybeBlock().get(), 5, 1));
        put(container, 46, new ItemStack(blocks.craftingUnit().maybeBlock().get(), 4, 0));
        // The unifier forms a separate CPU; the AE CPU next to it stays at 1049600/0.
        assertEquals(Set.of("1049600/0", "131072/5"), cpus(unit));
        String screen = Play.draw(0, 0);
        assertTrue(screen.contains("Хранилище: 131,072 ") && screen.contains("Сопроцессоры: 5 "), screen);
        // Clicking slot 36 with an empty hand takes the storages back out, and the unifier's CPU
        // drops to 0 bytes while keeping its 5 threads.
        container.func_75144_a(36, 0, 0, player);
        assertEquals(Set.of("1049600/0", "0/5"), cpus(unit));
    }
}
