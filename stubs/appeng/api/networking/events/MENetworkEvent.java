// Stand-in for AE2 MENetworkEvent: an event posted to a grid.
package appeng.api.networking.events;

public class MENetworkEvent {
}
