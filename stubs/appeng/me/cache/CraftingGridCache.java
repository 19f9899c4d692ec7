// Stand-in for AE2 CraftingGridCache: the grid's patterns (from its crafting providers), CPUs (from its crafting tiles) and jobs.
package appeng.me.cache;

import appeng.api.config.Actionable;
import appeng.api.networking.IGrid;
import appeng.api.networking.crafting.ICraftingCPU;
import appeng.api.networking.crafting.ICraftingCallback;
import appeng.api.networking.crafting.ICraftingGrid;
import appeng.api.networking.crafting.ICraftingJob;
import appeng.api.networking.crafting.ICraftingLink;
import appeng.api.networking.crafting.ICraftingMedium;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.api.networking.crafting.ICraftingRequester;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import appeng.me.Grid;
import appeng.me.GridNode;
import appeng.me.cluster.implementations.CraftingCPUCluster;
import appeng.tile.crafting.TileCraftingTile;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import net.minecraft.world.World;

public class CraftingGridCache implements ICraftingGrid {
    private final Grid grid;
    private Set<CraftingCPUCluster> cpus = new LinkedHashSet<>();

    public CraftingGridCache(Grid g) {
        grid = g;
    }

    public IMEMonitor<IAEItemStack> storage() {
        return grid.getCache(IStorageGrid.class).getItemInventory();
    }

    // gathered live from the grid's crafting providers: each pattern with the media offering it
    public Map<ICraftingPatternDetails, List<ICraftingMedium>> patterns() {
        Map<ICraftingPatternDetails, List<ICraftingMedium>> r = new LinkedHashMap<>();
        for (GridNode n : grid.nodes())
            if (n.getMachine() instanceof ICraftingProvider)
                ((ICraftingProvider) n.getMachine()).provideCrafting((m, d) -> r.computeIfAbsent(d, k -> new ArrayList<>()).add(m));
        return r;
    }

    private static boolean makes(ICraftingPatternDetails d, IAEItemStack what) {
        for (IAEItemStack o : d.getCondensedOutputs()) if (o.equals(what)) return true;
        return false;
    }

    public ICraftingPatternDetails patternFor(IAEItemStack what) {
        for (ICraftingPatternDetails d : patterns().keySet()) if (makes(d, what)) return d;
        return null;
    }

    // every pattern output, as a craftable entry of the network's item list (as AE lists them)
    public void addCraftables(IItemList<IAEItemStack> out) {
        for (ICraftingPatternDetails d : patterns().keySet())
            for (IAEItemStack o : d.getCondensedOutputs()) out.add(o.copy().setStackSize(0).setCraftable(true));
    }

    @Override
    public Future<ICraftingJob> beginCraftingJob(World world, IGrid g, BaseActionSource actionSrc, IAEItemStack craftWhat, ICraftingCallback callback) {
        ICraftingJob job = new CraftingJob(this, craftWhat);
        if (callback != null) callback.calculationComplete(job);
        return CompletableFuture.completedFuture(job);
    }

    // the given CPU, or else the first free one with enough bytes
    @Override
    public ICraftingLink submitJob(ICraftingJob job, ICraftingRequester requestingMachine, ICraftingCPU target, boolean prioritizePower, BaseActionSource src) {
        // This stub ignores prioritizePower and takes the first CPU that fits, in grid order. AE2
        // sorts the candidate CPUs before it chooses, and the order depends on prioritizePower.
        if (!(job instanceof CraftingJob) || job.isSimulation()) return null;
        updateCpus();
        for (CraftingCPUCluster c : cpus) {
            if (c.isBusy() || c.getAvailableStorage() < job.getByteTotal() || (target != null && target != c)) continue;
            return c.submit((CraftingJob) job, requestingMachine);
        }
        return null;
    }

    @Override
    public ImmutableSet<ICraftingCPU> getCpus() {
        updateCpus();
        return ImmutableSet.copyOf(cpus);
    }

    public IAEItemStack intercept(IAEItemStack input, Actionable mode) {
        for (CraftingCPUCluster c : new ArrayList<>(cpus)) if (input != null) input = c.intercept(input, mode);
        return input;
    }

    public void tick() {
        updateCpus();
        for (CraftingCPUCluster c : new ArrayList<>(cpus)) c.tick();
    }

    // groups the grid's crafting tiles into CPUs; a group keeps its CPU while its tiles stay the same
    private void updateCpus() {
        Set<CraftingCPUCluster> now = new LinkedHashSet<>();
        Set<TileCraftingTile> seen = new HashSet<>();
        for (GridNode n : grid.nodes()) {
            if (!(n.getMachine() instanceof TileCraftingTile) || seen.contains(n.getMachine())) continue;
            TileCraftingTile t = (TileCraftingTile) n.getMachine();
            List<TileCraftingTile> comp = t.calc.calculate();
            if (comp.isEmpty()) continue;
            seen.addAll(comp);
            long bytes = 0;
            boolean core = false;
            for (TileCraftingTile c : comp) {
                bytes += c.getStorageSize();
                core |= c.isCoreBlock();
            }
            if (bytes <= 0 && !core) continue;
            CraftingCPUCluster c = t.getCluster();
            if (c == null || !new HashSet<>(c.getTiles()).equals(new HashSet<>(comp))) c = new CraftingCPUCluster(comp);
            c.setCache(this);
            now.add(c);
        }
        for (CraftingCPUCluster old : cpus) if (!now.contains(old) && old.isBusy()) old.cancel();
        cpus = now;
    }
}
