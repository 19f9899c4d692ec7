// Stand-in for SimpleCore's network message: written to bytes by the sender, rebuilt and handled by the receiver.
package ru.bravazo.simplecore.api.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;

public interface IMessage {
    void toBytes(ByteBuf buf);

    void fromBytes(ByteBuf buf);

    // Runs on the client that received the message; player is the receiving player.
    void onClient(EntityPlayer player);
}
