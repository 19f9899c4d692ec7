/*
 * Main mod entry point that FML drives through three lifecycle events, each handing work to the
 * registry, config and integration objects this class owns. Pre-init detects optional mods, loads
 * config, then registers enums, content, messages and cell handlers. Init adds event handling and
 * crafting-tile registrations, and post-init fills the ore dictionary. Later phases read fields
 * written by earlier ones, so the order of these handlers and of the calls inside them matters.
 */
package ru.bravazo.extraae;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.IOException;

import ml.luxinfine.aehooks.api.storage.cluster.AECraftingTiles;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.bravazo.extraae.common.event.EventConfigSync;
import ru.bravazo.extraae.common.tile.TileEntityExtraCraftingStorage;
import ru.bravazo.extraae.common.tile.TileEntityExtraCraftingUnit;
import ru.bravazo.extraae.common.tile.TileProcessorUnifier;
import ru.bravazo.extraae.config.ExtraAEConfig;
import ru.bravazo.extraae.integration.ExtraAEIntegration;
import ru.bravazo.simplecore.api.IMod;
import ru.bravazo.simplecore.api.gui.GuiManager;
import ru.bravazo.simplecore.api.network.NetworkManager;

@Mod(modid = ExtraAEEnvironment.MOD_ID,
        name = ExtraAEEnvironment.MOD_NAME,
        version = ExtraAEEnvironment.VERSION,
        dependencies = ExtraAEEnvironment.DEPENDENCIES)
public class ExtraAE implements IMod {

    /**
     * Injected by FML with the loaded mod object; the creative tab reaches the registry through
     * it, so it is null until FML constructs the mod.
     */
    @Mod.Instance(ExtraAEEnvironment.MOD_ID)
    protected static ExtraAE instance;
    public static ExtraAE getInstance() {
        return instance;
    }

    /**
     * Static, so it is built when the class loads, before any blocks exist; it looks up its icon
     * and contents through the registry only when asked.
     */
    private static final ExtraAETab creativeTab = new ExtraAETab();
    public static ExtraAETab getCreativeTab() {
        return creativeTab;
    }

    private final ExtraAERegistry registry = new ExtraAERegistry(this);
    public ExtraAERegistry getRegistry() {
        return registry;
    }

    private final ExtraAEEnvironment environment = new ExtraAEEnvironment();
    public ExtraAEEnvironment getEnvironment() {
        return environment;
    }

    private final ExtraAEIntegration integration = new ExtraAEIntegration();
    public ExtraAEIntegration getIntegration() {
        return integration;
    }

    private final ExtraAEConfig config = new ExtraAEConfig();
    public ExtraAEConfig getConfig() {
        return config;
    }

    private final NetworkManager networkManager = new NetworkManager();
    public NetworkManager getNetworkManager() {
        return networkManager;
    }

    private final GuiManager guiManager = new GuiManager();
    public GuiManager getGuiManager() {
        return guiManager;
    }

    /**
     * getName only reads a constant, so calling it during field initialisation yields the mod
     * name.
     */
    private final Logger logger = LogManager.getLogger(getName());
    public Logger getLogger() {
        return logger;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws IOException {
        // Runs first so the optional-mod flags hold their real values for every call after this
        // one.
        environment.checkModLoaded();
        config.readFromDisk();
        // Sets the static instance of the second NetworkManager class, separate from the
        // simplecore one held in networkManager, on the "extra_ae" channel name.
        ru.bravazo.extraae.asm.network.NetworkManager.instance = new ru.bravazo.extraae.asm.network.NetworkManager("extra_ae");
        // The GuiBridge constants are added before any blocks or items are created.
        registry.registerCustomEnums();
        // Computed once and passed to every content registration step below.
        boolean clientSide = event.getSide().isClient();
        registry.registerFluids(clientSide);
        registry.registerBlocks(clientSide);
        registry.registerItems(clientSide);
        registry.registerRecipes(clientSide);
        registry.registerNetworkMessages();
        registry.registerCellHandlers();
        integration.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        registry.registerEventHandler(new EventConfigSync());
        integration.init(event);
        // Three tile classes are registered with the crafting-tile registry after integration init
        // has run.
        AECraftingTiles.registerCraftingTile(TileProcessorUnifier.class);
        AECraftingTiles.registerCraftingTile(TileEntityExtraCraftingStorage.class);
        AECraftingTiles.registerCraftingTile(TileEntityExtraCraftingUnit.class);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // Runs in post-init, after registerItems in pre-init has set the item fields it calls
        // into; earlier it would dereference null fields.
        registry.registerOreDict();
        integration.postInit(event);
    }

    @Override
    public String getName() {
        return ExtraAEEnvironment.MOD_NAME;
    }

    @Override
    public String getModId() {
        return ExtraAEEnvironment.MOD_ID;
    }
}
