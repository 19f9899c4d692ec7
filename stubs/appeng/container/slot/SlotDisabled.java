// Stand-in for AE2's SlotDisabled: a slot that shows its stack but takes and gives nothing.
package appeng.container.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class SlotDisabled extends AppEngSlot {
    public SlotDisabled(IInventory inv, int idx, int x, int y) {
        super(inv, idx, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack is) {
        return false;
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return false;
    }
}
