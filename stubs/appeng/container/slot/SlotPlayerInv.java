// Stand-in for AE2's SlotPlayerInv: a slot of the player's main inventory.
package appeng.container.slot;

import net.minecraft.inventory.IInventory;

public class SlotPlayerInv extends AppEngSlot {
    public SlotPlayerInv(IInventory inv, int idx, int x, int y) {
        super(inv, idx, x, y);
    }
}
