// Stand-in for AE2's AppEngPacket: a packet written to bytes and rebuilt from them through its class's ByteBuf constructor.
package appeng.core.sync;

import appeng.core.sync.network.INetworkInfo;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayer;

public abstract class AppEngPacket {
    private final ByteBuf payload = Unpooled.buffer();

    public ByteBuf getPayload() {
        return payload;
    }

    public abstract void serverPacketData(INetworkInfo manager, AppEngPacket packet, EntityPlayer player);
}
