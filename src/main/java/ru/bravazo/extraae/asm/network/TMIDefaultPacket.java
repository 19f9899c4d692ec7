package ru.bravazo.extraae.asm.network;

import appeng.core.sync.network.INetworkInfo;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayer;

/**
 * A packet of the "extra_ae" channel. The sending constructor writes into getByteBuf; the
 * receiving side rebuilds the packet through the subclass's ByteBuf constructor.
 */
public abstract class TMIDefaultPacket {
    /**
     * Every instance gets its own empty buffer, a rebuilt one too; received bytes reach it only
     * through the constructor argument.
     */
    private final ByteBuf data = Unpooled.buffer();

    public ByteBuf getByteBuf() {
        return data;
    }

    public abstract void serverPacketData(INetworkInfo manager, TMIDefaultPacket packet, EntityPlayer player);

    public abstract void clientPacketData(INetworkInfo network, TMIDefaultPacket packet, EntityPlayer player);
}
