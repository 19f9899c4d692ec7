/*
 * Checks what the mod has registered once GameExtension has loaded it: blocks, items and tiles in
 * GameRegistry, GuiBridge entries, AE cell handlers, crafting tiles in aehooks, the config file
 * and ore dictionary names. The creative tab is checked by turning its stacks into item@damage
 * strings and comparing them with a list built in the same way. The material items are checked by
 * name and icon for each damage value.
 */
package ru.bravazo.extraae;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.AEApi;
import appeng.core.sync.GuiBridge;
import cpw.mods.fml.common.registry.GameRegistry;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import ml.luxinfine.aehooks.api.storage.cluster.AECraftingTiles;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import ru.bravazo.extraae.common.item.ItemAdvancedPress;
import ru.bravazo.extraae.common.item.ItemCore;
import ru.bravazo.extraae.common.item.ItemMaterial;
import ru.bravazo.extraae.common.item.ItemPrint;
import ru.bravazo.extraae.common.item.ItemProcessor;
import ru.bravazo.extraae.common.tile.TileEntityExtraCraftingStorage;
import ru.bravazo.extraae.common.tile.TileEntityExtraCraftingUnit;
import ru.bravazo.extraae.common.tile.TileProcessorUnifier;
import ru.bravazo.extraae.manager.handler.me.storage.CreativeCellHandler;
import ru.bravazo.extraae.manager.handler.me.storage.inventory.CustomStorageCellHandler;
import ru.bravazo.extraae.test.GameExtension;

/** What the start registers, the creative tab, and the crafting materials. */
@ExtendWith(GameExtension.class)
class LoadTest {
    @Test
    void loadRegistersEverything() throws Exception {
        ExtraAERegistry registry = ExtraAE.getInstance().getRegistry();
        // Exactly 14 registered block names contain "extraae.".
        assertEquals(14, GameRegistry.blocks.keySet().stream().filter(n -> n.contains("extraae.")).count());
        assertTrue(GameRegistry.items.keySet().containsAll(List.of("material", "advanced_press", "core", "print", "processor", "creative_natural_cell")));
        assertTrue(GameRegistry.tiles.keySet().containsAll(List.of("TileAdvancedInterface", "TileHybridInterface")));
        // The mod's GuiBridge entries can be found by name, and the interface entry is the last
        // value of the enum.
        assertEquals("GUI_ADV_ME_DRIVE", ExtraAERegistry.getGuiAdvMeDrive().name());
        assertSame(ExtraAERegistry.getGuiFastMac(), GuiBridge.valueOf("GUI_FAST_MAC"));
        assertSame(ExtraAERegistry.getGuiInterface(), GuiBridge.values()[GuiBridge.values().length - 1]);
        // The cell handler registry must find a handler for the creative natural cell.
        assertNotNull(AEApi.instance().registries().cell().getHandler(new ItemStack(registry.getItemCreativeNaturalCell())));
        List<Class<?>> handlers = new ArrayList<>();
        // Handler classes are collected so the check below compares types, not instances.
        AEApi.instance().registries().cell().getHandlers().forEach(h -> handlers.add(h.getClass()));
        assertTrue(handlers.containsAll(List.of(CustomStorageCellHandler.class, CreativeCellHandler.class)));
        // All three crafting tiles must be known to the aehooks crafting registry.
        assertTrue(AECraftingTiles.isRegistered(TileProcessorUnifier.class) && AECraftingTiles.isRegistered(TileEntityExtraCraftingStorage.class)
                && AECraftingTiles.isRegistered(TileEntityExtraCraftingUnit.class));
        // The config is read from config/ExtraAE.json under the working directory, and each
        // machine name must appear in it as a quoted string.
        String config = Files.readString(Paths.get(System.getProperty("user.dir"), "config", "ExtraAE.json"));
        for (String machine : new String[] {"aggregator", "etcher", "energizer", "impulse_centrifuge"}) assertTrue(config.contains('"' + machine + '"'));
        // The first thaumPress entry has damage 0; the first siliconCore and fluixSteel entries
        // are the core and material items.
        assertEquals(0, OreDictionary.getOres("thaumPress").get(0).func_77960_j());
        assertSame(registry.getItemCore(), OreDictionary.getOres("siliconCore").get(0).func_77973_b());
        assertSame(registry.getItemMaterial(), OreDictionary.getOres("fluixSteel").get(0).func_77973_b());
    }

    @Test
    void creativeTabListsEveryEntryInOrder() {
        ExtraAERegistry registry = ExtraAE.getInstance().getRegistry();
        List<ItemStack> list = new ArrayList<>();
        // The tab fills the list with every stack it shows, in display order.
        ExtraAE.getCreativeTab().func_78018_a(list);
        List<Object> expected = new ArrayList<>();
        // The crafting storage and crafting unit each show four damage values, 0 to 3.
        add(expected, Item.func_150898_a(registry.getBlockExtraCraftingStorage()), 4);
        add(expected, Item.func_150898_a(registry.getBlockExtraCraftingUnit()), 4);
        for (Object block : new Object[] {registry.getBlockProcessorUnifier(), registry.getBlockExtraInterface(), registry.getBlockExtraInterfaceX4(),
                registry.getBlockExportInterfaceX2(), registry.getBlockExportInterfaceX3(), registry.getBlockFastMolecularAssembler(),
                registry.getBlockAdvancedDrive(), registry.getBlockLevelMaintainer(), registry.getBlockAggregator(), registry.getBlockEtcher(),
                registry.getBlockEnergizer(), registry.getBlockImpulseCentrifuge()}) {
            add(expected, Item.func_150898_a((net.minecraft.block.Block) block), 1);
        }
        // After the twelve single blocks come the creative cell and then one entry for each enum
        // value of the five material items.
        add(expected, registry.getItemCreativeNaturalCell(), 1);
        add(expected, registry.getItemAdvancedPress(), ItemAdvancedPress.PressType.values().length);
        add(expected, registry.getItemProcessor(), ItemProcessor.ProcessorType.values().length);
        add(expected, registry.getItemCore(), ItemCore.CoreType.values().length);
        add(expected, registry.getItemPrint(), ItemPrint.PrintType.values().length);
        add(expected, registry.getItemMaterial(), ItemMaterial.MaterialType.values().length);
        List<Object> actual = new ArrayList<>();
        // Stacks become item@damage strings, so the comparison checks item and damage only, not
        // stack size or tags.
        for (ItemStack stack : list) actual.add(stack.func_77973_b() + "@" + stack.func_77960_j());
        assertEquals(expected, actual);
        // The first two entries share an item, so this checks that damage 0 and damage 1 give
        // different func_77977_a results.
        assertNotEquals(list.get(0).func_77977_a(), list.get(1).func_77977_a());
    }

    private static void add(List<Object> expected, Item item, int subTypes) {
        // Adds one string for each damage value from 0 up to subTypes - 1.
        for (int damage = 0; damage < subTypes; damage++) expected.add(item + "@" + damage);
    }

    @Test
    void materialsNameEachDamage() {
        ExtraAERegistry registry = ExtraAE.getInstance().getRegistry();
        ItemAdvancedPress press = registry.getItemAdvancedPress();
        // Each material item gives its own name for each damage, such as lapis_press for damage 2
        // of the press.
        assertEquals("lapis_press", press.func_77667_c(new ItemStack(press, 1, 2)));
        assertEquals("parallel_processor", registry.getItemProcessor().func_77667_c(new ItemStack(registry.getItemProcessor(), 1, 5)));
        assertEquals("base_lapis_core", registry.getItemCore().func_77667_c(new ItemStack(registry.getItemCore(), 1, 8)));
        assertEquals("thaum_print", registry.getItemPrint().func_77667_c(new ItemStack(registry.getItemPrint(), 1, 1)));
        assertEquals("corex1_material", registry.getItemMaterial().func_77667_c(new ItemStack(registry.getItemMaterial(), 1, 6)));
        assertNotNull(press.func_77617_a(3));
        // Damages 3 and 9 give the same icon object for the press, while damage 2 gives a
        // different one.
        assertSame(press.func_77617_a(3), press.func_77617_a(9));
        assertNotSame(press.func_77617_a(2), press.func_77617_a(3));
        // Damage 4 is past the names the press holds, so getting its name throws
        // ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> press.func_77667_c(new ItemStack(press, 1, 4)));
    }
}
