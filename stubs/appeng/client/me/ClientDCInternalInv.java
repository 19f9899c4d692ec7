// Stand-in for AE2's ClientDCInternalInv: the terminal screen's copy of one interface's pattern slots.
package appeng.client.me;

import appeng.tile.inventory.AppEngInternalInventory;

public class ClientDCInternalInv implements Comparable<ClientDCInternalInv> {
    private final String unlocalizedName;
    private final AppEngInternalInventory inventory;
    private final long sortBy;

    /**
     * The id argument is dropped in this stub, while AE2 keeps it on the object.
     */
    public ClientDCInternalInv(int size, long id, long sortBy, String unlocalizedName) {
        inventory = new AppEngInternalInventory(null, size);
        this.unlocalizedName = unlocalizedName;
        this.sortBy = sortBy;
    }

    public String getName() {
        return unlocalizedName;
    }

    public AppEngInternalInventory getInventory() {
        return inventory;
    }

    @Override
    public int compareTo(ClientDCInternalInv o) {
        return Long.compare(sortBy, o.sortBy);
    }
}
