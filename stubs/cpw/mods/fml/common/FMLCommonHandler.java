// Stand-in for FML 1.7.10 FMLCommonHandler: the FML event bus and the login hook.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import net.minecraft.entity.player.EntityPlayer;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return bus;
    }

    public void firePlayerLoggedIn(EntityPlayer player) {
        bus.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }
}
