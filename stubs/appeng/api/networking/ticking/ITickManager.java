// Stand-in for AE2 ITickManager: wakes and sleeps ticking machines.
package appeng.api.networking.ticking;

import appeng.api.networking.IGridNode;

public interface ITickManager {
    boolean alertDevice(IGridNode node);

    boolean sleepDevice(IGridNode node);
}
