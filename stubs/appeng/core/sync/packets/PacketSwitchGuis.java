// Stand-in for AE2's PacketSwitchGuis: the server opens another GUI on the target of the player's open container.
package appeng.core.sync.packets;

import appeng.container.AEBaseContainer;
import appeng.core.sync.AppEngPacket;
import appeng.core.sync.GuiBridge;
import appeng.core.sync.network.INetworkInfo;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;

public class PacketSwitchGuis extends AppEngPacket {
    private final GuiBridge newGui;

    public PacketSwitchGuis(ByteBuf stream) {
        newGui = GuiBridge.values()[stream.readInt()];
    }

    public PacketSwitchGuis(GuiBridge newGui) {
        this.newGui = newGui;
        getPayload().writeInt(newGui.ordinal());
    }

    @Override
    public void serverPacketData(INetworkInfo manager, AppEngPacket packet, EntityPlayer player) {
        if (player.field_71070_bA instanceof AEBaseContainer) {
            // AE2 reopens on the open context's tile and side; this stub uses the container's
            // target.
            newGui.open(player, ((AEBaseContainer) player.field_71070_bA).getTarget());
        }
    }
}
