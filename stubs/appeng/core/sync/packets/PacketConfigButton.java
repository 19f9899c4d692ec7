// Stand-in for AE2's PacketConfigButton: the server turns a setting of the open container's host to its next (or previous) value.
package appeng.core.sync.packets;

import appeng.api.config.Settings;
import appeng.api.util.IConfigManager;
import appeng.container.implementations.ContainerUpgradeable;
import appeng.core.sync.AppEngPacket;
import appeng.core.sync.network.INetworkInfo;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class PacketConfigButton extends AppEngPacket {
    private final Settings option;
    private final boolean rotationDirection;

    public PacketConfigButton(ByteBuf stream) {
        option = Settings.values()[stream.readInt()];
        rotationDirection = stream.readBoolean();
    }

    public PacketConfigButton(Settings option, boolean rotationDirection) {
        this.option = option;
        this.rotationDirection = rotationDirection;
        getPayload().writeInt(option.ordinal()).writeBoolean(rotationDirection);
    }

    @Override
    public void serverPacketData(INetworkInfo manager, AppEngPacket packet, EntityPlayer player) {
        // Only a ContainerUpgradeable's host is turned in this stub; AE2 turns the setting on any
        // AE container whose target is configurable.
        if (player.field_71070_bA instanceof ContainerUpgradeable) {
            IConfigManager cm = ((ContainerUpgradeable) player.field_71070_bA).getUpgradeable().getConfigManager();
            List<Enum<?>> values = new ArrayList<>(option.getPossibleValues());
            int i = values.indexOf(cm.getSetting(option)) + (rotationDirection ? -1 : 1);
            cm.putSetting(option, values.get(Math.floorMod(i, values.size())));
        }
    }
}
