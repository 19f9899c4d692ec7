/*
 * Creates and holds every block, item and custom GUI enum of the mod, filling its fields from
 * ExtraAE's pre-init so later code can reach them through the getters. Content goes through the
 * inherited registerBlock and registerItem, whose results are cast back to the concrete types. GUI
 * types are added to AE2's GuiBridge enum at runtime through Forge's EnumHelper. The getters
 * return null until the matching register method has run, and registerOreDict depends on
 * registerItems having run before it.
 */
package ru.bravazo.extraae;

import appeng.api.AEApi;
import appeng.api.config.SecurityPermissions;
import appeng.core.sync.GuiBridge;
import appeng.core.sync.GuiHostType;
import appeng.helpers.IInterfaceHost;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraftforge.common.util.EnumHelper;

import ru.bravazo.extraae.common.block.BlockAdvancedDrive;
import ru.bravazo.extraae.common.block.BlockExportInterface;
import ru.bravazo.extraae.common.block.BlockExtraCraftingStorage;
import ru.bravazo.extraae.common.block.BlockExtraCraftingUnit;
import ru.bravazo.extraae.common.block.BlockExtraInterface;
import ru.bravazo.extraae.common.block.BlockFastMolecularAssembler;
import ru.bravazo.extraae.common.block.BlockLevelMaintainer;
import ru.bravazo.extraae.common.block.BlockProcessorUnifier;
import ru.bravazo.extraae.common.block.machine.BlockAggregator;
import ru.bravazo.extraae.common.block.machine.BlockEnergizer;
import ru.bravazo.extraae.common.block.machine.BlockEtcher;
import ru.bravazo.extraae.common.block.machine.BlockImpulseCentrifuge;
import ru.bravazo.extraae.common.container.ContainerAdvDrive;
import ru.bravazo.extraae.common.container.ContainerFastMolecularAssembler;
import ru.bravazo.extraae.common.container.ContainerInterfaceAdv;
import ru.bravazo.extraae.common.item.ItemAdvancedPress;
import ru.bravazo.extraae.common.item.ItemCore;
import ru.bravazo.extraae.common.item.ItemMaterial;
import ru.bravazo.extraae.common.item.ItemPrint;
import ru.bravazo.extraae.common.item.ItemProcessor;
import ru.bravazo.extraae.common.item.storage.ItemCreativeNaturalCell;
import ru.bravazo.extraae.common.tile.TileAdvancedDrive;
import ru.bravazo.extraae.common.tile.TileAdvancedInterface;
import ru.bravazo.extraae.common.tile.TileFastMolecularAssembler;
import ru.bravazo.extraae.common.tile.TileHybridInterface;
import ru.bravazo.extraae.manager.handler.me.storage.CreativeCellHandler;
import ru.bravazo.extraae.manager.handler.me.storage.inventory.CustomStorageCellHandler;
import ru.bravazo.extraae.manager.network.MessageConfigSync;
import ru.bravazo.simplecore.api.ModRegistry;

/**
 * Bound to ExtraAE through the ModRegistry type parameter; the constructor hands the mod instance
 * to the superclass.
 */
public class ExtraAERegistry extends ModRegistry<ExtraAE> {

    private BlockExtraCraftingStorage blockExtraCraftingStorage;
    private BlockExtraCraftingUnit blockExtraCraftingUnit;
    private BlockExtraInterface blockExtraInterface;
    /**
     * Same block class as blockExtraInterface, built with argument 4 instead of 2 and kept in its
     * own field so each variant can be listed and fetched separately.
     */
    private BlockExtraInterface blockExtraInterfaceX4;
    /**
     * The two export interface fields likewise hold one class built with arguments 2 and 3.
     */
    private BlockExportInterface blockExportInterfaceX2;
    private BlockExportInterface blockExportInterfaceX3;
    private BlockAdvancedDrive blockAdvancedDrive;
    private BlockFastMolecularAssembler blockFastMolecularAssembler;
    private BlockLevelMaintainer blockLevelMaintainer;
    private BlockProcessorUnifier blockProcessorUnifier;

    private BlockAggregator blockAggregator;
    private BlockEtcher blockEtcher;
    private BlockEnergizer blockEnergizer;
    private BlockImpulseCentrifuge blockImpulseCentrifuge;

    private ItemAdvancedPress itemAdvancedPress;
    private ItemCore itemCore;
    private ItemPrint itemPrint;
    private ItemProcessor itemProcessor;

    private ItemMaterial itemMaterial;

    private ItemCreativeNaturalCell itemCreativeNaturalCell;

    /**
     * Static, unlike the content fields, so the static getters below return them without a
     * registry instance; each is written by registerCustomEnums and is null before it runs.
     */
    private static GuiBridge guiAdvMeDrive;
    private static GuiBridge guiFastMac;
    private static GuiBridge guiInterface;

    public BlockExtraCraftingStorage getBlockExtraCraftingStorage() {
        return blockExtraCraftingStorage;
    }
    public BlockExtraCraftingUnit getBlockExtraCraftingUnit() {
        return blockExtraCraftingUnit;
    }
    public BlockExtraInterface getBlockExtraInterface() {
        return blockExtraInterface;
    }
    public BlockExtraInterface getBlockExtraInterfaceX4() {
        return blockExtraInterfaceX4;
    }
    public BlockExportInterface getBlockExportInterfaceX2() {
        return blockExportInterfaceX2;
    }
    public BlockExportInterface getBlockExportInterfaceX3() {
        return blockExportInterfaceX3;
    }

    public BlockAdvancedDrive getBlockAdvancedDrive() {
        return blockAdvancedDrive;
    }
    public BlockFastMolecularAssembler getBlockFastMolecularAssembler() {
        return blockFastMolecularAssembler;
    }
    public BlockLevelMaintainer getBlockLevelMaintainer() {
        return blockLevelMaintainer;
    }
    public BlockProcessorUnifier getBlockProcessorUnifier() {
        return blockProcessorUnifier;
    }

    public BlockAggregator getBlockAggregator() {
        return blockAggregator;
    }
    public BlockEtcher getBlockEtcher() {
        return blockEtcher;
    }
    public BlockEnergizer getBlockEnergizer() {
        return blockEnergizer;
    }
    public BlockImpulseCentrifuge getBlockImpulseCentrifuge() {
        return blockImpulseCentrifuge;
    }

    public ItemAdvancedPress getItemAdvancedPress() {
        return itemAdvancedPress;
    }
    public ItemCore getItemCore() {
        return itemCore;
    }
    public ItemPrint getItemPrint() {
        return itemPrint;
    }
    public ItemProcessor getItemProcessor() {
        return itemProcessor;
    }

    public ItemMaterial getItemMaterial() {
        return itemMaterial;
    }

    public ItemCreativeNaturalCell getItemCreativeNaturalCell() {
        return itemCreativeNaturalCell;
    }

    public ExtraAERegistry(ExtraAE modInstance) {
        super(modInstance);
    }

    /**
     * Each call appends a new constant to GuiBridge, whose constructor takes a container class, a
     * host class, a host type and a required permission, in that order.
     */
    public void registerCustomEnums() {
        // The drive GUI is hosted by a block in the world and requires BUILD permission.
        guiAdvMeDrive = registerGuiEnum(GuiBridge.class, "GUI_ADV_ME_DRIVE", new Object[] {
                ContainerAdvDrive.class,
                TileAdvancedDrive.class,
                GuiHostType.WORLD,
                SecurityPermissions.BUILD
        });

        // The permission slot is null here, unlike the other two entries.
        guiFastMac = registerGuiEnum(GuiBridge.class, "GUI_FAST_MAC", new Object[] {
                ContainerFastMolecularAssembler.class,
                TileFastMolecularAssembler.class,
                GuiHostType.WORLD,
                null
        });

        // Same four-type signature that registerGuiEnum supplies, written out inline; the host
        // slot is the IInterfaceHost interface rather than a tile class.
        guiInterface = EnumHelper.addEnum(GuiBridge.class, "GUI_INTERFACE_ADVANCED",
                new Class<?>[]{Class.class,
                               Class.class,
                               GuiHostType.class,
                               SecurityPermissions.class},
                new Object[] {ContainerInterfaceAdv.class,
                              IInterfaceHost.class,
                              GuiHostType.WORLD,
                              SecurityPermissions.BUILD});
    }

    /**
     * Adds two storage cell handlers to AE2's cell registry; ExtraAE calls this once, at the end
     * of its registry steps in pre-init.
     */
    public void registerCellHandlers() {
        AEApi.instance().registries().cell().addCellHandler(new CustomStorageCellHandler());
        AEApi.instance().registries().cell().addCellHandler(new CreativeCellHandler());
    }

    @Override
    public void registerBlocks(boolean clientSide) {
        blockExtraCraftingStorage  = (BlockExtraCraftingStorage)  registerBlock(new BlockExtraCraftingStorage(), clientSide);
        blockExtraCraftingUnit     = (BlockExtraCraftingUnit)     registerBlock(new BlockExtraCraftingUnit(), clientSide);
        blockExtraInterface        = (BlockExtraInterface)        registerBlock(new BlockExtraInterface(2), clientSide);
        blockExtraInterfaceX4      = (BlockExtraInterface)        registerBlock(new BlockExtraInterface(4), clientSide);
        blockExportInterfaceX2     = (BlockExportInterface)       registerBlock(new BlockExportInterface(2), clientSide);
        blockExportInterfaceX3     = (BlockExportInterface)       registerBlock(new BlockExportInterface(3), clientSide);
        blockAdvancedDrive         = (BlockAdvancedDrive)         registerBlock(new BlockAdvancedDrive(), clientSide);
        blockFastMolecularAssembler= (BlockFastMolecularAssembler)registerBlock(new BlockFastMolecularAssembler(), clientSide);
        blockLevelMaintainer       = (BlockLevelMaintainer)       registerBlock(new BlockLevelMaintainer(), clientSide);
        blockProcessorUnifier      = (BlockProcessorUnifier)      registerBlock(new BlockProcessorUnifier(), clientSide);

        blockAggregator            = (BlockAggregator)            registerBlock(new BlockAggregator(), clientSide);
        blockEtcher                = (BlockEtcher)                registerBlock(new BlockEtcher(), clientSide);
        blockEnergizer             = (BlockEnergizer)             registerBlock(new BlockEnergizer(), clientSide);
        blockImpulseCentrifuge     = (BlockImpulseCentrifuge)     registerBlock(new BlockImpulseCentrifuge(), clientSide);

        // Forge writes these id strings into saved tile data, so changing them would stop existing
        // worlds from loading those tiles.
        GameRegistry.registerTileEntity(TileAdvancedInterface.class, "TileAdvancedInterface");
        GameRegistry.registerTileEntity(TileHybridInterface.class, "TileHybridInterface");
    }

    @Override
    public void registerItems(boolean clientSide) {
        itemMaterial    = (ItemMaterial)    registerItem(new ItemMaterial(), clientSide);
        itemAdvancedPress=(ItemAdvancedPress)registerItem(new ItemAdvancedPress(), clientSide);
        itemCore        = (ItemCore)        registerItem(new ItemCore(), clientSide);
        itemPrint       = (ItemPrint)       registerItem(new ItemPrint(), clientSide);
        itemProcessor   = (ItemProcessor)   registerItem(new ItemProcessor(), clientSide);
        itemCreativeNaturalCell  = (ItemCreativeNaturalCell) registerItem(new ItemCreativeNaturalCell(), clientSide);
    }

    @Override
    public void registerFluids(boolean clientSide) {

    }

    @Override
    public void registerRecipes(boolean clientSide) {

    }

    /**
     * Registers MessageConfigSync with the inherited message registry; ExtraAE calls this after
     * content registration in pre-init.
     */
    public void registerNetworkMessages() {
        registerMessage(MessageConfigSync.class);
    }

    /**
     * Every call dereferences an item field, so this must run after registerItems; ExtraAE calls
     * it in post-init, when the items exist.
     */
    public void registerOreDict() {
        itemProcessor.registerOreDict();
        itemPrint.registerOreDict();
        itemCore.registerOreDict();
        itemAdvancedPress.registerOreDict();
        itemMaterial.registerOreDict();
    }

    /**
     * Fixes the constructor signature to (Class, Class, GuiHostType, SecurityPermissions) so
     * callers pass only a name and four values. params must match those types in that order, for
     * example a container class, a tile class, GuiHostType.WORLD and a permission or null.
     */
    public <T extends Enum<?>> T registerGuiEnum(Class<T> enumClass, String name, Object[] params) {
        return registerEnum(enumClass, name, new Class<?>[] {
                Class.class,
                Class.class,
                GuiHostType.class,
                SecurityPermissions.class
        }, params);
    }

    /**
     * Thin pass-through to EnumHelper.addEnum, which builds a new constant from the given
     * constructor types and arguments and returns it typed as the enum class.
     */
    public <T extends Enum<?>> T registerEnum(Class<T> enumClass, String name, Class<?>[] argsType, Object[] argsParam) {
        return EnumHelper.addEnum(enumClass, name, argsType, argsParam);
    }

    /**
     * Null until registerCustomEnums has run in pre-init.
     */
    public static GuiBridge getGuiAdvMeDrive() {
        return guiAdvMeDrive;
    }

    public static GuiBridge getGuiFastMac() {
        return guiFastMac;
    }

    public static GuiBridge getGuiInterface() {
        return guiInterface;
    }
}
