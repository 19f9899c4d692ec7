// Stand-in for FML 1.7.10 FMLNetworkEvent: the custom packet event a channel's server side posts to its listeners.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import net.minecraft.network.NetHandlerPlayServer;

public class FMLNetworkEvent extends Event {
    public static class ServerCustomPacketEvent extends FMLNetworkEvent {
        public final NetHandlerPlayServer handler;
        public final FMLProxyPacket packet;

        public ServerCustomPacketEvent(NetHandlerPlayServer handler, FMLProxyPacket packet) {
            this.handler = handler;
            this.packet = packet;
        }
    }
}
