// Stand-in for AE2 IMEInventory: a store that takes and gives stacks.
package appeng.api.storage;

import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

public interface IMEInventory<T extends IAEStack> {
    // returns what was not stored (null: all stored)
    T injectItems(T input, Actionable type, BaseActionSource src);

    // returns what was taken (null: nothing)
    T extractItems(T request, Actionable mode, BaseActionSource src);

    IItemList<T> getAvailableItems(IItemList<T> out);

    StorageChannel getChannel();
}
