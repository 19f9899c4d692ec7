// Stand-in for AE2 IGridTickable: a grid machine ticked by its grid.
package appeng.api.networking.ticking;

import appeng.api.networking.IGridNode;

public interface IGridTickable {
    TickingRequest getTickingRequest(IGridNode node);

    TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall);
}
