// Stand-in for AE2 IGrid: a connected ME network.
package appeng.api.networking;

import appeng.api.networking.events.MENetworkEvent;

public interface IGrid {
    <C> C getCache(Class<C> iface);

    IMachineSet getMachines(Class<? extends IGridHost> c);

    MENetworkEvent postEvent(MENetworkEvent ev);
}
