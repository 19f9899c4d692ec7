// Stand-in for AE2 TickRateModulation: how a ticking machine wants its next tick.
package appeng.api.networking.ticking;

public enum TickRateModulation { IDLE, SLOWER, SAME, FASTER, URGENT, SLEEP }
