/*
 * Carries a name string and a value string from client to server, written and read as two
 * length-prefixed modified UTF-8 strings in that order. On the server it acts only when the name
 * starts with "AutoCrafter." and the player's open container is a ContainerLevelMaintainer. The
 * value is then split as "index:argument" and passed to the container's tile to switch a slot on
 * or off, set its count or set its priority. Unknown names, and anything arriving on the client,
 * do nothing.
 */
package ru.bravazo.extraae.manager.network;

import appeng.core.AELog;
import appeng.core.sync.network.INetworkInfo;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import ru.bravazo.extraae.asm.network.TMIDefaultPacket;
import ru.bravazo.extraae.common.container.ContainerLevelMaintainer;

public class GuiLevelMaintainerPacket extends TMIDefaultPacket {
    private final String Name;
    private final String Value;

    public GuiLevelMaintainerPacket(final ByteBuf stream) throws IOException
    {
        // Reads straight from the buffer's backing array starting at its reader index, so the
        // buffer must be array-backed, and the read order must match the writing constructor.
        DataInputStream dis = new DataInputStream( new ByteArrayInputStream( stream.array(), stream.readerIndex(), stream.readableBytes() ) );
        this.Name = dis.readUTF();
        this.Value = dis.readUTF();
    }
    public GuiLevelMaintainerPacket(String name, String value)
    {
        this.Name = name;
        this.Value = value;

        final ByteBuf data = getByteBuf();
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final DataOutputStream dos = new DataOutputStream( bos );
        try {
            // writeUTF throws when a string encodes to more than 65535 bytes. The exception is
            // only logged and nothing is copied into the packet body.
            dos.writeUTF( name );
            dos.writeUTF( value );
            data.writeBytes( bos.toByteArray() );
        } catch (Exception ex) {
            AELog.debug(ex);
        }
    }

    @Override
    public void serverPacketData(INetworkInfo manager, TMIDefaultPacket packet, EntityPlayer player) {

        final Container c = player.field_71070_bA;
        if (this.Name.startsWith("AutoCrafter.") && c instanceof ContainerLevelMaintainer) {
            final ContainerLevelMaintainer container = (ContainerLevelMaintainer)c;
            // The value needs exactly one colon: "3:1" gives ["3", "1"], while "3:" gives only
            // ["3"] because split drops trailing empty parts, so it is ignored.
            String[] values = Value.split(":");
            if (values.length != 2) {
                return;
            }
            int index;
            switch (Name) {
                case "AutoCrafter.StateChange":
                    try {
                        index = Integer.parseInt(values[0]);
                        // Only the text "1" enables, so "2:0" and "2:true" both disable slot 2.
                        boolean enabled = values[1].equals("1");
                        container.getTile().setEnabled(index, enabled);
                    }catch (NumberFormatException | ArithmeticException | IndexOutOfBoundsException e){
                        break;
                    }

                    break;
                case "AutoCrafter.CountChange":
                    try {
                        index = Integer.parseInt(values[0]);
                        int count = Integer.parseInt(values[1]);
                        container.getTile().setCount(index, count);
                    }catch (NumberFormatException | ArithmeticException | IndexOutOfBoundsException e){
                        break;
                    }
                    break;
                case "AutoCrafter.PriorityChange":
                    try {
                        index = Integer.parseInt(values[0]);
                        int priority = Integer.parseInt(values[1]);
                        container.getTile().setPriority(index, priority);
                    }catch (NumberFormatException | ArithmeticException | IndexOutOfBoundsException e){
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void clientPacketData(INetworkInfo network, TMIDefaultPacket packet, EntityPlayer player) {

    }
}
