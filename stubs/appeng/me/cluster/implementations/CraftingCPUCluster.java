// Stand-in for AE2 CraftingCPUCluster: touching crafting tiles as one CPU; runs a job by pushing patterns to the grid's crafting media.
package appeng.me.cluster.implementations;

import appeng.api.config.Actionable;
import appeng.api.networking.crafting.ICraftingCPU;
import appeng.api.networking.crafting.ICraftingMedium;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.crafting.ICraftingRequester;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.me.cache.CraftingGridCache;
import appeng.me.cache.CraftingJob;
import appeng.me.cache.CraftingLink;
import appeng.tile.crafting.TileCraftingTile;
import appeng.util.item.ItemList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.inventory.InventoryCrafting;

public class CraftingCPUCluster implements ICraftingCPU {
    private final List<TileCraftingTile> tiles;
    private CraftingGridCache cache;
    private String linkId;
    private IAEItemStack finalOutput;
    private long remaining;
    private boolean delivering;
    private ItemList inventory = new ItemList();
    private ItemList waitingFor = new ItemList();
    private final Map<ICraftingPatternDetails, Long> tasks = new LinkedHashMap<>();
    private final BaseActionSource src = new BaseActionSource();

    public CraftingCPUCluster(List<TileCraftingTile> tiles) {
        this.tiles = tiles;
        for (TileCraftingTile t : tiles) t.updateStatus(this);
    }

    public List<TileCraftingTile> getTiles() {
        return tiles;
    }

    public void setCache(CraftingGridCache c) {
        cache = c;
    }

    // read live from the tiles: their bytes summed
    @Override
    public long getAvailableStorage() {
        long b = 0;
        for (TileCraftingTile t : tiles) b += t.getStorageSize();
        return b;
    }

    @Override
    public int getCoProcessors() {
        long a = 0;
        for (TileCraftingTile t : tiles) a += t.getAccelerationUnits();
        return (int) a;
    }

    @Override
    public boolean isBusy() {
        return linkId != null;
    }

    private IMEMonitor<IAEItemStack> storage() {
        return cache.storage();
    }

    // takes the job's stored ingredients from the network; null if they are no longer all there
    public CraftingLink submit(CraftingJob job, ICraftingRequester requester) {
        // Unlike AE2's CPU, this method does not refuse a job when the CPU is busy or short of
        // bytes. CraftingGridCache.submitJob checks both before it calls here.
        IMEMonitor<IAEItemStack> inv = storage();
        for (IAEItemStack u : job.used()) {
            IAEItemStack got = inv.extractItems(u.copy(), Actionable.SIMULATE, src);
            if (got == null || got.getStackSize() < u.getStackSize()) return null;
        }
        inventory = new ItemList();
        waitingFor = new ItemList();
        for (IAEItemStack u : job.used()) inventory.add(inv.extractItems(u.copy(), Actionable.MODULATE, src));
        tasks.clear();
        tasks.putAll(job.tasks());
        finalOutput = job.getOutput().copy();
        remaining = finalOutput.getStackSize();
        // One link object with a random id serves both the CPU and the requester. AE2 creates a
        // separate link for each side and ties the two together.
        CraftingLink link = new CraftingLink(UUID.randomUUID().toString(), requester, this);
        linkId = link.getCraftingID();
        return link;
    }

    private boolean hasInputs(ICraftingPatternDetails p) {
        for (IAEItemStack in : p.getCondensedInputs()) {
            IAEItemStack have = inventory.findPrecise(in);
            if (have == null || have.getStackSize() < in.getStackSize()) return false;
        }
        return true;
    }

    // one grid tick: up to 1 + co-processors pattern pushes
    public void tick() {
        if (!isBusy()) return;
        int ops = 1 + getCoProcessors();
        Map<ICraftingPatternDetails, List<ICraftingMedium>> pats = cache.patterns();
        for (Map.Entry<ICraftingPatternDetails, Long> e : tasks.entrySet()) {
            ICraftingPatternDetails p = e.getKey();
            for (ICraftingMedium m : pats.getOrDefault(p, new ArrayList<>())) {
                while (ops > 0 && e.getValue() > 0 && !m.isBusy() && hasInputs(p)) {
                    InventoryCrafting ic = new InventoryCrafting(null, 3, 3);
                    IAEItemStack[] ins = p.getInputs();
                    for (int i = 0; i < Math.min(9, ins.length); i++) if (ins[i] != null) ic.func_70299_a(i, ins[i].getItemStack());
                    for (IAEItemStack o : p.getCondensedOutputs()) waitingFor.add(o.copy());
                    if (!m.pushPattern(p, ic)) {
                        for (IAEItemStack o : p.getCondensedOutputs()) waitingFor.findPrecise(o).decStackSize(o.getStackSize());
                        break;
                    }
                    for (IAEItemStack in : p.getCondensedInputs()) inventory.findPrecise(in).decStackSize(in.getStackSize());
                    e.setValue(e.getValue() - 1);
                    ops--;
                }
            }
        }
        for (Long left : tasks.values()) if (left > 0) return;
        for (IAEItemStack w : waitingFor) if (w.getStackSize() > 0) return;
        end(false);
    }

    // items entering the network: what this CPU waits for is taken (the job's output goes to the requester); returns the rest
    public IAEItemStack intercept(IAEItemStack input, Actionable mode) {
        IAEItemStack w = isBusy() && !delivering ? waitingFor.findPrecise(input) : null;
        if (w == null || w.getStackSize() <= 0) return input;
        long take = Math.min(w.getStackSize(), input.getStackSize());
        long toReq = finalOutput.equals(input) ? Math.min(take, remaining) : 0;
        long leftover = input.getStackSize() - take;
        if (mode == Actionable.MODULATE) {
            w.decStackSize(take);
            remaining -= toReq;
            inventory.add(input.copy().setStackSize(take - toReq));
        }
        if (toReq > 0) {
            CraftingLink l = CraftingLink.live(linkId);
            ICraftingRequester r = l == null ? null : l.getRequester();
            delivering = true;
            try {
                IAEItemStack back = r == null ? input.copy().setStackSize(toReq) : r.injectCraftedItems(l, input.copy().setStackSize(toReq), mode);
                if (back != null) leftover += back.getStackSize();
            } finally {
                delivering = false;
            }
        }
        return leftover > 0 ? input.copy().setStackSize(leftover) : null;
    }

    public void cancel() {
        end(true);
    }

    private void end(boolean canceled) {
        CraftingLink l = CraftingLink.live(linkId);
        linkId = null;
        tasks.clear();
        waitingFor = new ItemList();
        ItemList back = inventory;
        inventory = new ItemList();
        for (IAEItemStack s : back) if (s.getStackSize() > 0) storage().injectItems(s.copy(), Actionable.MODULATE, src);
        if (l != null) l.finish(canceled);
    }
}
