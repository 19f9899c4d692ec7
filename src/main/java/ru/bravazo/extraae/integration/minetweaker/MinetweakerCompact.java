/*
 * Registers the four machine script classes with MineTweaker; ExtraAEIntegration.init calls this
 * only when MineTweaker is loaded.
 */
package ru.bravazo.extraae.integration.minetweaker;

import minetweaker.MineTweakerAPI;

import stanhebben.zenscript.annotations.ZenClass;

@ZenClass("mods.extraae")
public class MinetweakerCompact {

    public static void init() {
        MineTweakerAPI.registerClass(MTAggregator.class);
        MineTweakerAPI.registerClass(MTEtcher.class);
        MineTweakerAPI.registerClass(MTEnergizer.class);
        MineTweakerAPI.registerClass(MTImpulseCentrifuge.class);
    }
}
