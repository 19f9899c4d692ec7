// Stand-in for LuxinFine AEHooks AELists: item list factories.
package ml.luxinfine.aehooks.api.util;

import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import appeng.util.item.ItemList;

public final class AELists {
    private AELists() {
    }

    public static IItemList<IAEItemStack> hashBasedItemList() {
        return new ItemList();
    }
}
