// Stand-in for AE2 TickingRequest: a machine's tick rate range and start state.
package appeng.api.networking.ticking;

public class TickingRequest {
    public final int minTickRate;
    public final int maxTickRate;
    public final boolean isSleeping;

    // (AE's alertable flag: every machine here can be alerted)
    public TickingRequest(int min, int max, boolean sleep, boolean alertable) {
        minTickRate = Math.max(1, min);
        maxTickRate = Math.max(minTickRate, max);
        isSleeping = sleep;
    }
}
