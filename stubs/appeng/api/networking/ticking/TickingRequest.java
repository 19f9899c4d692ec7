// Stand-in for AE2 TickingRequest: a machine's tick rate range and start state.
package appeng.api.networking.ticking;

public class TickingRequest {
    public final int minTickRate;
    public final int maxTickRate;
    public final boolean isSleeping;
    public final boolean canBeAlerted;

    public TickingRequest(int min, int max, boolean sleep, boolean alertable) {
        minTickRate = Math.max(1, min);
        maxTickRate = Math.max(minTickRate, max);
        isSleeping = sleep;
        canBeAlerted = alertable;
    }
}
