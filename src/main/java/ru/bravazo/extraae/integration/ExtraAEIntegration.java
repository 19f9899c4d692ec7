/*
 * Holds the lifecycle hooks for optional integrations, and only init does any work. It registers
 * the MineTweaker script classes when MineTweaker is loaded and, on the client side with NEI
 * loaded, loads the NEI config.
 */
package ru.bravazo.extraae.integration;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.ExtraAEEnvironment;
import ru.bravazo.extraae.integration.minetweaker.MinetweakerCompact;
import ru.bravazo.extraae.integration.nei.NEIExtraAEConfig;

public class ExtraAEIntegration {


    public void preInit(FMLPreInitializationEvent event) {

    }

    public void init(FMLInitializationEvent event) {
        ExtraAEEnvironment environment = ExtraAE.getInstance().getEnvironment();

        if (environment.isMineTweakerLoaded()) {
            MinetweakerCompact.init();
        }

        Invoke.client(() -> {
            // The side check means the NEI config loads only when the initialization event reports
            // the client side.
            if (event.getSide().isClient()) {
                if (environment.isNeiLoaded()) {
                    new NEIExtraAEConfig().loadConfig();
                }
            }
        });

    }


    public void postInit(FMLPostInitializationEvent event) {
    }

    /**
     * Static, unlike the other hooks, and empty.
     */
    public static void serverStarting(FMLServerStartingEvent event) {

    }

}
