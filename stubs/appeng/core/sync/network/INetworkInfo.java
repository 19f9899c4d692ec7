// Stand-in for AE2's INetworkInfo: the connection a packet came on (one process here, so it carries nothing).
package appeng.core.sync.network;

public interface INetworkInfo {
}
