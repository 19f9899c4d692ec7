// Stand-in for AE2's ContainerPriority: shows and sets the priority of its host.
package appeng.container.implementations;

import appeng.container.AEBaseContainer;
import appeng.container.guisync.GuiSync;
import appeng.helpers.IPriorityHost;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class ContainerPriority extends AEBaseContainer {
    private final IPriorityHost priHost;
    @GuiSync(2)
    public long PriorityValue = -1;

    public ContainerPriority(InventoryPlayer ip, IPriorityHost te) {
        super(ip, te instanceof TileEntity ? (TileEntity) te : null, te instanceof TileEntity ? null : te);
        priHost = te;
        PriorityValue = te.getPriority();
    }

    public void setPriority(int newValue) {
        priHost.setPriority(newValue);
        PriorityValue = newValue;
    }

    @Override
    public void func_75142_b() {
        // This stub reads the priority on every call, on either side, with no permission check,
        // while AE2 reads it only on the server after checking build permission.
        PriorityValue = priHost.getPriority();
        super.func_75142_b();
    }
}
