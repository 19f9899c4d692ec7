// Stand-in for AE2 IMEMonitor: a network inventory that can list its contents.
package appeng.api.storage;

import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

public interface IMEMonitor<T extends IAEStack> extends IMEInventoryHandler<T> {
    IItemList<T> getStorageList();
}
