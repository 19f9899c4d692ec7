// Stand-in for FML 1.7.10 NetworkRegistry: keeps each mod's GUI handler for EntityPlayer.openGui, and the named packet channels.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();
    private final Map<String, FMLEventChannel> channels = new HashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }

    public FMLEventChannel newEventDrivenChannel(String name) {
        if (channels.containsKey(name)) throw new IllegalStateException("Channel " + name + " is already registered");
        FMLEventChannel channel = new FMLEventChannel();
        channels.put(name, channel);
        return channel;
    }

    // the channel of that name, or null
    FMLEventChannel channel(String name) {
        return channels.get(name);
    }
}
