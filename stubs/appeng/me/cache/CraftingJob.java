// Stand-in for AE2 CraftingJob: plans a request from the grid's storage and patterns (a simulation when something is missing).
package appeng.me.cache;

import appeng.api.networking.crafting.ICraftingJob;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import appeng.util.item.ItemList;

import java.util.LinkedHashMap;
import java.util.Map;

public class CraftingJob implements ICraftingJob {
    private final IAEItemStack output;
    private final CraftingGridCache cache;
    private final ItemList plan = new ItemList();
    private final ItemList used = new ItemList();
    private final ItemList avail = new ItemList();
    private final Map<ICraftingPatternDetails, Long> tasks = new LinkedHashMap<>();
    private boolean simulation;
    private long bytes;

    // the requested item itself is always crafted (as AE does); ingredients come from storage first, then from patterns
    public CraftingJob(CraftingGridCache cache, IAEItemStack what) {
        this.cache = cache;
        output = what.copy();
        for (IAEItemStack s : cache.storage().getStorageList()) if (s.getStackSize() > 0) avail.addStorage(s);
        request(what, what.getStackSize(), 0);
        for (IAEItemStack s : plan) bytes += s.getStackSize() + s.getCountRequestable();
    }

    private void request(IAEItemStack what, long n, int depth) {
        if (depth > 0) {
            IAEItemStack a = avail.findPrecise(what);
            long take = a == null ? 0 : Math.min(n, a.getStackSize());
            if (take > 0) {
                a.decStackSize(take);
                used.add(what.copy().setStackSize(take));
                plan.addStorage(what.copy().setStackSize(take));
                n -= take;
            }
        }
        if (n <= 0) return;
        // Once 16 levels are reached, anything deeper counts as missing. AE2 instead stops a
        // pattern from recursing into itself along the same branch.
        ICraftingPatternDetails p = depth < 16 ? cache.patternFor(what) : null;
        if (p == null) {
            simulation = true;
            plan.addStorage(what.copy().setStackSize(n));
            return;
        }
        long per = 0;
        for (IAEItemStack o : p.getCondensedOutputs()) if (o.equals(what)) per += o.getStackSize();
        long times = (n + per - 1) / per;
        tasks.merge(p, times, Long::sum);
        plan.addRequestable(what.copy().setCountRequestable(times * per));
        for (IAEItemStack in : p.getCondensedInputs()) request(in, in.getStackSize() * times, depth + 1);
    }

    public Map<ICraftingPatternDetails, Long> tasks() {
        return tasks;
    }

    public ItemList used() {
        return used;
    }

    @Override
    public boolean isSimulation() {
        return simulation;
    }

    // one byte per planned item (taken from storage or crafted)
    @Override
    public long getByteTotal() {
        return bytes;
    }

    @Override
    public void populatePlan(IItemList<IAEItemStack> out) {
        for (IAEItemStack s : plan) out.add(s.copy());
    }

    @Override
    public IAEItemStack getOutput() {
        return output;
    }
}
