// Stand-in for AE2 WrapperInvSlot: per-slot views of an inventory.
package appeng.util.inv;

import net.minecraft.inventory.IInventory;

public class WrapperInvSlot {
    private final IInventory inv;

    public WrapperInvSlot(IInventory inv) {
        this.inv = inv;
    }

    public IInventory getInventory() {
        return inv;
    }
}
