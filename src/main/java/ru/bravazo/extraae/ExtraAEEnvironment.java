/*
 * Holds the mod's identity constants and records, once per launch, which optional mods FML reports
 * as loaded.
 */
package ru.bravazo.extraae;

import cpw.mods.fml.common.Loader;

public class ExtraAEEnvironment {
    public static final String MOD_ID = "extraae";
    public static final String MOD_NAME = "ExtraAE";
    public static final String TEXTURE_PATH = MOD_ID + ":";
    public static final String VERSION = "3.3.0";
    /**
     * FML dependency string: both listed mods are required and must load before this one.
     */
    public static final String DEPENDENCIES = "required-after:ticlib;required-after:appliedenergistics2;";

    private boolean mineTweakerLoaded = false;
    public boolean isMineTweakerLoaded() {
        return mineTweakerLoaded;
    }

    private boolean neresourcesLoaded = false;
    public boolean isNeresourcesLoaded() {
        return neresourcesLoaded;
    }

    private boolean neiLoaded = false;
    public boolean isNeiLoaded() {
        return neiLoaded;
    }

    /**
     * The flags stay false until this runs; ExtraAE calls it first in pre-init.
     */
    public void checkModLoaded() {
        mineTweakerLoaded = Loader.isModLoaded("MineTweaker3");
        neresourcesLoaded = Loader.isModLoaded("neresources");
        neiLoaded = Loader.isModLoaded("NotEnoughItems");
    }

}
