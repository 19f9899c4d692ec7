// Stand-in for AE2's SlotOutput: a slot items can be taken from but not put in.
package appeng.container.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class SlotOutput extends AppEngSlot {
    public SlotOutput(IInventory inv, int idx, int x, int y, int iconIndex) {
        super(inv, idx, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack is) {
        return false;
    }
}
