// Stand-in for AE2's ContainerInterfaceTerminal: lists the pattern inventories of the grid's interfaces to the terminal screen.
package appeng.container.implementations;

import appeng.api.config.Settings;
import appeng.api.config.YesNo;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IGridNode;
import appeng.client.gui.implementations.GuiInterfaceTerminal;
import appeng.container.AEBaseContainer;
import appeng.helpers.IInterfaceHost;
import appeng.parts.misc.PartInterface;
import appeng.tile.misc.TileInterface;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class ContainerInterfaceTerminal extends AEBaseContainer {
    private final IGrid grid;
    private final Map<IInterfaceHost, Tracker> tracked = new LinkedHashMap<>();
    private long nextId;

    private static final class Tracker {
        final long id;
        final IInventory patterns;
        final ItemStack[] sent;

        Tracker(long id, IInventory patterns) {
            this.id = id;
            this.patterns = patterns;
            sent = new ItemStack[patterns.func_70302_i_()];
        }
    }

    public ContainerInterfaceTerminal(InventoryPlayer ip, IGrid grid) {
        super(ip, null, grid);
        this.grid = grid;
        bindPlayerInventory(ip, 14, 140);
    }

    /**
     * This stub hands the update straight to an interface terminal screen open in this same
     * process and never calls the inherited change detection. AE2 sends the data to the player as
     * a packet.
     */
    @Override
    public void func_75142_b() {
        Map<IInterfaceHost, IInventory> now = new LinkedHashMap<>();
        for (Class<? extends IGridHost> c : Arrays.<Class<? extends IGridHost>>asList(TileInterface.class, PartInterface.class)) {
            for (IGridNode node : grid.getMachines(c)) {
                Object m = node.getMachine();
                if (m instanceof IInterfaceHost && ((IInterfaceHost) m).getInterfaceDuality().getHost().getConfigManager().getSetting(Settings.INTERFACE_TERMINAL) == YesNo.YES)
                    now.put((IInterfaceHost) m, ((IInterfaceHost) m).getInterfaceDuality().getPatterns());
            }
        }
        NBTTagCompound data = new NBTTagCompound();
        if (!now.keySet().equals(tracked.keySet())) {
            tracked.clear();
            data.func_74757_a("clear", true);
            now.forEach((h, inv) -> tracked.put(h, new Tracker(nextId++, inv)));
        }
        tracked.forEach((h, t) -> addChanges(data, h, t));
        if (!data.func_150296_c().isEmpty()) {
            GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
            if (screen instanceof GuiInterfaceTerminal) ((GuiInterfaceTerminal) screen).postUpdate(data);
        }
        // no slot scan: the screen adds and drops its SlotDisconnected rows in this container's slot list as it draws
    }

    private static void addChanges(NBTTagCompound data, IInterfaceHost host, Tracker t) {
        NBTTagCompound tag = new NBTTagCompound();
        if (data.func_74764_b("clear")) {
            tag.func_74778_a("un", host instanceof TileEntity ? new ItemStack(((TileEntity) host).func_145838_q()).func_82833_r() : host.toString());
            tag.func_74772_a("sortBy", t.id);
            tag.func_74768_a("invSize", t.sent.length);
        }
        for (int i = 0; i < t.sent.length; i++) {
            ItemStack is = t.patterns.func_70301_a(i);
            if (data.func_74764_b("clear") || !ItemStack.func_77989_b(is, t.sent[i])) {
                NBTTagCompound s = new NBTTagCompound();
                if (is != null) is.func_77955_b(s);
                tag.func_74782_a(Integer.toString(i), s);
                t.sent[i] = is == null ? null : is.func_77946_l();
            }
        }
        if (!tag.func_150296_c().isEmpty()) data.func_74782_a("=" + Long.toString(t.id, 36), tag);
    }
}
