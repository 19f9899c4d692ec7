// Stand-in for the LuxinFine Hooks coremod: names the transformer that runs every @IASMTransformer.RawTransformer.
package ml.luxinfine.hooks;

import java.util.Map;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

public class HooksLoadingPlugin implements IFMLLoadingPlugin {
    public String[] getASMTransformerClass() {
        return new String[]{"ml.luxinfine.hooks.HooksTransformer"};
    }

    public String getModContainerClass() {
        return null;
    }

    public String getSetupClass() {
        return null;
    }

    public void injectData(Map<String, Object> data) {
    }

    public String getAccessTransformerClass() {
        return null;
    }
}
