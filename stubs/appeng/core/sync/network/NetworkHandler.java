// Stand-in for AE2's NetworkHandler: both sides share one process, so a packet sent to the server is rebuilt from its bytes and handled at once with the client player.
package appeng.core.sync.network;

import appeng.core.sync.AppEngPacket;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

public class NetworkHandler implements INetworkInfo {
    public static NetworkHandler instance = new NetworkHandler();

    public void sendToServer(AppEngPacket message) {
        try {
            AppEngPacket p = message.getClass().getConstructor(ByteBuf.class).newInstance(message.getPayload().copy());
            p.serverPacketData(this, p, Minecraft.func_71410_x().field_71439_g);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
