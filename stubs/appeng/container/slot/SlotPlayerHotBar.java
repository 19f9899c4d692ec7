// Stand-in for AE2's SlotPlayerHotBar: a slot of the player's hot bar.
package appeng.container.slot;

import net.minecraft.inventory.IInventory;

public class SlotPlayerHotBar extends AppEngSlot {
    public SlotPlayerHotBar(IInventory inv, int idx, int x, int y) {
        super(inv, idx, x, y);
    }
}
