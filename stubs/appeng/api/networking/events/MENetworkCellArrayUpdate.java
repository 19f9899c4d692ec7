// Stand-in for AE2 MENetworkCellArrayUpdate: a machine's cells changed.
package appeng.api.networking.events;

public class MENetworkCellArrayUpdate extends MENetworkEvent {
}
