// Stand-in for AE2 IAEAppEngInventory: the owner told about its inventories' changes.
package appeng.tile.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public interface IAEAppEngInventory {
    void saveChanges();

    void onChangeInventory(IInventory inv, int slot, InvOperation mc, ItemStack removedStack, ItemStack newStack);
}
