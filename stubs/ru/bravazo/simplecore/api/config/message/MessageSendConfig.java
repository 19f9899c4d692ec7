// Stand-in for SimpleCore MessageSendConfig: carries the server's config as JSON; the client puts its values into its own config instance.
package ru.bravazo.simplecore.api.config.message;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.simplecore.api.config.SimpleGsonConfig;
import ru.bravazo.simplecore.api.network.IMessage;

public abstract class MessageSendConfig<M extends MessageSendConfig<M, C>, C extends SimpleGsonConfig> implements IMessage {
    private String json;

    public abstract C configInstance();

    @Override
    public void toBytes(ByteBuf buf) {
        byte[] b = configInstance().toJson().getBytes(StandardCharsets.UTF_8);
        buf.writeInt(b.length);
        buf.writeBytes(b);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        byte[] b = new byte[buf.readInt()];
        buf.readBytes(b);
        json = new String(b, StandardCharsets.UTF_8);
    }

    @Override
    public void onClient(EntityPlayer player) {
        configInstance().fromJson(json);
    }
}
