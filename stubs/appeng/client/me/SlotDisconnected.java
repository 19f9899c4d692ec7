// Stand-in for AE2's SlotDisconnected: a terminal screen slot showing one slot of a ClientDCInternalInv.
package appeng.client.me;

import appeng.container.slot.AppEngSlot;

public class SlotDisconnected extends AppEngSlot {
    public SlotDisconnected(ClientDCInternalInv inv, int which, int x, int y) {
        super(inv.getInventory(), which, x, y);
    }
}
