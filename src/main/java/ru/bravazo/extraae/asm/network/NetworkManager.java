/*
 * Each instance owns one FML event-driven channel and listens on it for packets sent to the
 * server. sendToServer frames a packet with its class name, and serverPacket reads that frame,
 * rebuilds the packet by reflection and calls its serverPacketData with the sending player. The
 * frame layout written in one method must match the one read in the other.
 */
package ru.bravazo.extraae.asm.network;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLEventChannel;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;

/**
 * The mod's packet channel on FML's networking. A packet travels as its class name followed by its bytes; the
 * receiving side rebuilds it through that class's ByteBuf constructor and handles it with the player that sent it.
 */
public class NetworkManager {
    public static NetworkManager instance;
    private final String channel;
    private final FMLEventChannel eventChannel;

    public NetworkManager(String channel) {
        this.channel = channel;
        this.eventChannel = NetworkRegistry.INSTANCE.newEventDrivenChannel(channel);
        // Registering on the channel's own bus is what routes this channel's
        // ServerCustomPacketEvent to serverPacket.
        this.eventChannel.register(this);
    }

    public void sendToServer(TMIDefaultPacket packet) {
        byte[] name = packet.getClass().getName().getBytes(StandardCharsets.UTF_8);
        ByteBuf data = packet.getByteBuf();
        // Frame: a short holding the name's byte length, the UTF-8 name, then the packet's
        // readable bytes. The index-and-length form copies without moving the packet buffer's
        // reader index; a 40-byte name gives a 42-byte header.
        ByteBuf buf = Unpooled.buffer().writeShort(name.length).writeBytes(name).writeBytes(data, data.readerIndex(), data.readableBytes());
        eventChannel.sendToServer(new FMLProxyPacket(buf, channel));
    }

    @SubscribeEvent
    public void serverPacket(FMLNetworkEvent.ServerCustomPacketEvent event) {
        ByteBuf buf = event.packet.payload();
        // Reads the header in the same order, leaving the buffer at the first body byte for the
        // packet's ByteBuf constructor.
        String name = buf.readBytes(buf.readShort()).toString(StandardCharsets.UTF_8);
        TMIDefaultPacket packet;
        try {
            // Loading without initialising, then asSubclass, turns away a named class that is not
            // a TMIDefaultPacket before any constructor runs.
            packet = Class.forName(name, false, getClass().getClassLoader()).asSubclass(TMIDefaultPacket.class).getConstructor(ByteBuf.class).newInstance(buf);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Packet " + name + " on " + channel + " cannot be rebuilt", e);
        }
        packet.serverPacketData(null, packet, event.handler.field_147369_b);
    }
}
