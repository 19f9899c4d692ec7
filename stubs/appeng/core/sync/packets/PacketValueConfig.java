// Stand-in for AE2's PacketValueConfig: a named value a screen sends to its server container.
package appeng.core.sync.packets;

import appeng.container.implementations.ContainerPriority;
import appeng.core.sync.AppEngPacket;
import appeng.core.sync.network.INetworkInfo;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.entity.player.EntityPlayer;

public class PacketValueConfig extends AppEngPacket {
    private final String name;
    private final String value;

    public PacketValueConfig(ByteBuf stream) {
        name = stream.readBytes(stream.readInt()).toString(StandardCharsets.UTF_8);
        value = stream.readBytes(stream.readInt()).toString(StandardCharsets.UTF_8);
    }

    public PacketValueConfig(String name, String value) {
        this.name = name;
        this.value = value;
        for (String s : new String[] {name, value}) {
            byte[] b = s.getBytes(StandardCharsets.UTF_8);
            getPayload().writeInt(b.length).writeBytes(b);
        }
    }

    @Override
    public void serverPacketData(INetworkInfo manager, AppEngPacket packet, EntityPlayer player) {
        // Only the priority name acts in this stub; AE2 also handles other names, such as level
        // emitter and crafting CPU ones.
        if (name.equals("PriorityHost.Priority") && player.field_71070_bA instanceof ContainerPriority) {
            ((ContainerPriority) player.field_71070_bA).setPriority(Integer.parseInt(value));
        }
    }
}
