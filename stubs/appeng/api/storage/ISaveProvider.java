// Stand-in for AE2 ISaveProvider: told when a cell inventory changed.
package appeng.api.storage;

public interface ISaveProvider {
    void saveChanges(IMEInventory cellInventory);
}
