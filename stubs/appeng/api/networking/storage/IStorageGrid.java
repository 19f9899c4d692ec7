// Stand-in for AE2 IStorageGrid: the grid's merged storage.
package appeng.api.networking.storage;

import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;

public interface IStorageGrid {
    IMEMonitor<IAEItemStack> getItemInventory();
}
