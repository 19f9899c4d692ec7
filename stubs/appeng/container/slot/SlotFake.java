// Stand-in for AE2's SlotFake: a ghost slot holding a copy of what is put in; nothing can be taken out.
package appeng.container.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class SlotFake extends AppEngSlot {
    public SlotFake(IInventory inv, int idx, int x, int y) {
        super(inv, idx, x, y);
    }

    @Override
    public void func_75215_d(ItemStack is) {
        super.func_75215_d(is == null ? null : is.func_77946_l());
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return false;
    }
}
