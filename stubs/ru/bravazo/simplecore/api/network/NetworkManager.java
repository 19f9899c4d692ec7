// Stand-in for SimpleCore NetworkManager: the mod's message channel; both sides share this process, so sending writes the message to bytes and rebuilds it at once on the receiving side.
package ru.bravazo.simplecore.api.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetworkManager {
    private final List<Class<? extends IMessage>> messages = new ArrayList<>();

    public void registerMessage(Class<? extends IMessage> message) {
        messages.add(message);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        int id = messages.indexOf(message.getClass());
        if (id < 0) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(id);
        message.toBytes(buf);
        IMessage received;
        try {
            received = messages.get(buf.readByte()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        received.fromBytes(buf);
        received.onClient(player);
    }
}
