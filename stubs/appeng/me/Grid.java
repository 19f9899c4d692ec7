// Stand-in for AE2 Grid: connected network nodes, their machine sets and the storage, crafting and tick caches.
package appeng.me;

import appeng.api.networking.IGrid;
import appeng.api.networking.IGridHost;
import appeng.api.networking.IMachineSet;
import appeng.api.networking.crafting.ICraftingGrid;
import appeng.api.networking.events.MENetworkEvent;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.networking.ticking.ITickManager;
import appeng.me.cache.CraftingGridCache;
import appeng.me.cache.GridStorageCache;
import appeng.me.cache.TickManagerCache;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Grid implements IGrid {
    private final Set<GridNode> nodes = new LinkedHashSet<>();
    private final Map<Class<? extends IGridHost>, MachineSet> machines = new HashMap<>();
    private final GridStorageCache storage = new GridStorageCache(this);
    private final CraftingGridCache crafting = new CraftingGridCache(this);
    private final TickManagerCache ticks = new TickManagerCache();
    private long lastTick = Long.MIN_VALUE;

    @Override
    public IMachineSet getMachines(Class<? extends IGridHost> c) {
        MachineSet s = machines.get(c);
        return s == null ? new MachineSet(c) : s;
    }

    @Override
    public <C> C getCache(Class<C> iface) {
        // Only these three caches exist here, and any other class gives null; AE2 has more grid
        // caches, such as energy and security.
        if (iface == IStorageGrid.class) return iface.cast(storage);
        if (iface == ICraftingGrid.class) return iface.cast(crafting);
        if (iface == ITickManager.class) return iface.cast(ticks);
        return null;
    }

    // the caches read the machines live, so an event needs no further handling
    @Override
    public MENetworkEvent postEvent(MENetworkEvent ev) {
        // The event is returned without being delivered; AE2 passes it to the grid's caches and
        // subscribed machines.
        return ev;
    }

    // called from each of the grid tiles' updateEntity: runs once per world tick
    public void tick(long now) {
        if (now == lastTick) return;
        lastTick = now;
        for (GridNode n : new ArrayList<>(nodes)) if (!n.inWorld()) n.proxy.invalidate();
        ticks.tick();
        crafting.tick();
    }

    private void add(GridNode n) {
        n.grid = this;
        nodes.add(n);
        machines.computeIfAbsent(n.getMachine().getClass(), MachineSet::new).add(n);
        ticks.added(n);
    }

    private void remove(GridNode n) {
        nodes.remove(n);
        MachineSet s = machines.get(n.getMachine().getClass());
        if (s != null && s.remove(n) && s.isEmpty()) machines.remove(n.getMachine().getClass());
        ticks.removed(n);
        n.grid = null;
    }

    private static List<GridNode> component(GridNode start) {
        Set<GridNode> seen = new LinkedHashSet<>();
        Deque<GridNode> todo = new ArrayDeque<>();
        seen.add(start);
        todo.add(start);
        while (!todo.isEmpty()) for (GridNode n : todo.poll().neighbours()) if (seen.add(n)) todo.add(n);
        return new ArrayList<>(seen);
    }

    // a node became ready: its whole connected component becomes one grid (the largest grid in it absorbs the rest)
    public static void join(GridNode start) {
        List<GridNode> comp = component(start);
        Grid target = null;
        for (GridNode n : comp) if (n.grid != null && (target == null || n.grid.nodes.size() > target.nodes.size())) target = n.grid;
        if (target == null) target = new Grid();
        for (GridNode n : comp) {
            if (n.grid == target) continue;
            if (n.grid != null) n.grid.remove(n);
            target.add(n);
        }
    }

    // a node left: the rest of its grid splits into one grid per connected part (the first part keeps the grid)
    public static void leave(GridNode gone) {
        Grid g = gone.grid;
        if (g == null) return;
        g.remove(gone);
        Set<GridNode> kept = new HashSet<>();
        for (GridNode nb : gone.neighbours()) {
            if (nb.grid != g || kept.contains(nb)) continue;
            List<GridNode> comp = component(nb);
            if (kept.isEmpty()) {
                kept.addAll(comp);
                continue;
            }
            Grid ng = new Grid();
            for (GridNode n : comp) {
                g.remove(n);
                ng.add(n);
            }
        }
    }

    public Set<GridNode> nodes() {
        return nodes;
    }
}
