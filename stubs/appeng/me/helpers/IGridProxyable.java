// Stand-in for AE2 IGridProxyable: a tile whose grid node lives in an AENetworkProxy.
package appeng.me.helpers;

import appeng.api.networking.IGridHost;

public interface IGridProxyable extends IGridHost {
    AENetworkProxy getProxy();
}
