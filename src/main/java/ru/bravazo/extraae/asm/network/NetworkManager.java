package ru.bravazo.extraae.asm.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The mod's packet channel. Client and server share one process, so a packet sent to the server is
 * delivered at once: its bytes are copied, rebuilt into a new packet of the same class and handled
 * with the client player, whose server-side entity is the same object here.
 */
public class NetworkManager {
    public static NetworkManager instance;
    private final String channel;

    public NetworkManager(String channel) {
        this.channel = channel;
    }

    public void sendToServer(TMIDefaultPacket packet) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        ByteBuf sent = packet.getByteBuf();
        byte[] bytes = new byte[sent.readableBytes()];
        sent.getBytes(sent.readerIndex(), bytes);
        TMIDefaultPacket received;
        try {
            received = packet.getClass().getConstructor(ByteBuf.class).newInstance(Unpooled.wrappedBuffer(bytes));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Packet " + packet.getClass().getName() + " on " + channel + " cannot be rebuilt", e);
        }
        received.serverPacketData(null, received, player);
    }
}
