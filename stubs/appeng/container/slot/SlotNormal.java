// Stand-in for AE2's SlotNormal: a plain slot.
package appeng.container.slot;

import net.minecraft.inventory.IInventory;

public class SlotNormal extends AppEngSlot {
    public SlotNormal(IInventory inv, int idx, int x, int y) {
        super(inv, idx, x, y);
    }
}
