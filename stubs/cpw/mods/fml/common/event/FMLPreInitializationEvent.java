// Stand-in for FML 1.7.10 FMLPreInitializationEvent: only what ExtraAE and its libraries call.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent extends FMLStateEvent {
    private final String modid;

    public FMLPreInitializationEvent(String modid) {
        this.modid = modid;
    }

    public File getModConfigurationDirectory() {
        return new File("config");
    }

    public File getSuggestedConfigurationFile() {
        return new File(getModConfigurationDirectory(), modid + ".cfg");
    }
}
