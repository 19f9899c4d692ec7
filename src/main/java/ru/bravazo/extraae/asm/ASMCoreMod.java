/*
 * Registers this mod with FML as a loading plugin. It names ClassTransformerImpl as its only class
 * transformer, returns null for the container, setup and access-transformer hooks, and records one
 * boolean from the data FML injects.
 */
package ru.bravazo.extraae.asm;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

@IFMLLoadingPlugin.SortingIndex(1001)
@IFMLLoadingPlugin.MCVersion(value = "1.7.10")
@IFMLLoadingPlugin.TransformerExclusions({"ru.bravazo.extraae.asm"})
public class ASMCoreMod implements IFMLLoadingPlugin {
    // Starts false and is set only when injectData runs.
    public static boolean isObfEnv;

    public String[] getASMTransformerClass() {
        return new String[]{"ru.bravazo.extraae.asm.ClassTransformerImpl"};
    }

    public String getModContainerClass() {
        return null;
    }

    public String getSetupClass() {
        return null;
    }

    public void injectData(Map<String, Object> data) {
        isObfEnv = (Boolean) data.get("runtimeDeobfuscationEnabled");
    }

    public String getAccessTransformerClass() {
        return null;
    }
}
