// Stand-in for AE2's AppEngSlot: a slot that tells its container when it changes.
package appeng.container.slot;

import appeng.container.AEBaseContainer;
import appeng.tile.inventory.AppEngInternalInventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class AppEngSlot extends Slot {
    private AEBaseContainer myContainer;

    public AppEngSlot(IInventory inv, int idx, int x, int y) {
        super(inv, idx, x, y);
    }

    public void setContainer(AEBaseContainer container) {
        myContainer = container;
    }

    // dragging stacks over several slots is not modelled
    public Slot setNotDraggable() {
        return this;
    }

    // AE's own inventories learn which slot changed (e.g. a stack grown by a click)
    @Override
    public void func_75218_e() {
        if (field_75224_c instanceof AppEngInternalInventory) ((AppEngInternalInventory) field_75224_c).markDirty(getSlotIndex());
        else super.func_75218_e();
        if (myContainer != null) myContainer.onSlotChange(this);
    }
}
