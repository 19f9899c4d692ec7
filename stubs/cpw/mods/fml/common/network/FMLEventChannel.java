// Stand-in for FML 1.7.10 FMLEventChannel: a named channel whose packets are posted as events to its listeners.
// Client and server share this process: a packet the client sends crosses as a copy of its bytes to the server side of
// the channel it names, with the server's net handler of the sending client's player.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

public class FMLEventChannel {
    private final EventBus bus = new EventBus();

    public void register(Object listener) {
        bus.register(listener);
    }

    public void sendToServer(FMLProxyPacket packet) {
        FMLEventChannel server = NetworkRegistry.INSTANCE.channel(packet.channel());
        if (server == null) return;
        ByteBuf sent = packet.payload();
        byte[] bytes = new byte[sent.readableBytes()];
        sent.getBytes(sent.readerIndex(), bytes);
        NetHandlerPlayServer handler = new NetHandlerPlayServer((EntityPlayerMP) Minecraft.func_71410_x().field_71439_g);
        server.bus.post(new FMLNetworkEvent.ServerCustomPacketEvent(handler, new FMLProxyPacket(Unpooled.wrappedBuffer(bytes), packet.channel())));
    }
}
