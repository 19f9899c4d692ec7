// Stand-in for AE2 IAEItemStack: an item kind (item, damage, tag) with a long amount.
package appeng.api.storage.data;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public interface IAEItemStack extends IAEStack<IAEItemStack> {
    ItemStack getItemStack();

    Item getItem();

    boolean isSameType(ItemStack is);
}
