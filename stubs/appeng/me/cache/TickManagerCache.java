// Stand-in for AE2 TickManagerCache: ticks the grid's IGridTickable machines at their requested rates.
package appeng.me.cache;

import appeng.api.networking.IGridNode;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.ITickManager;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TickManagerCache implements ITickManager {
    private static final class Entry {
        int rate, min, max, since;
        boolean sleeping;
    }

    private final Map<IGridNode, Entry> entries = new LinkedHashMap<>();

    public void added(IGridNode n) {
        if (!(n.getMachine() instanceof IGridTickable)) return;
        TickingRequest r = ((IGridTickable) n.getMachine()).getTickingRequest(n);
        Entry e = new Entry();
        e.rate = e.min = r.minTickRate;
        e.max = r.maxTickRate;
        e.since = e.rate;
        e.sleeping = r.isSleeping;
        entries.put(n, e);
    }

    public void removed(IGridNode n) {
        entries.remove(n);
    }

    // one grid tick: a machine awake for at least its rate gets tickingRequest, and its answer sets the next rate
    public void tick() {
        for (Map.Entry<IGridNode, Entry> me : new ArrayList<>(entries.entrySet())) {
            Entry e = me.getValue();
            if (e.sleeping || ++e.since < e.rate) continue;
            TickRateModulation m = ((IGridTickable) me.getKey().getMachine()).tickingRequest(me.getKey(), e.since);
            e.since = 0;
            switch (m) {
                case SLEEP: e.sleeping = true; break;
                case IDLE: e.rate = e.max; break;
                case SLOWER: e.rate = Math.min(e.max, e.rate + 1); break;
                case FASTER: e.rate = Math.max(e.min, e.rate - 1); break;
                case URGENT: e.rate = e.min; break;
                default: break;
            }
        }
    }

    private Entry entry(IGridNode n, boolean sleep) {
        Entry e = entries.get(n);
        if (e != null) e.sleeping = sleep;
        return e;
    }

    @Override
    public boolean alertDevice(IGridNode node) {
        Entry e = entry(node, false);
        if (e != null) e.since = e.rate - 1;
        return e != null;
    }

    @Override
    public boolean sleepDevice(IGridNode node) {
        return entry(node, true) != null;
    }
}
