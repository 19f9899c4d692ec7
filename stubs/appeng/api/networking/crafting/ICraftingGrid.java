// Stand-in for AE2 ICraftingGrid: the grid's patterns, CPUs and jobs.
package appeng.api.networking.crafting;

import appeng.api.networking.IGrid;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.data.IAEItemStack;

import com.google.common.collect.ImmutableSet;

import java.util.concurrent.Future;

import net.minecraft.world.World;

public interface ICraftingGrid {
    Future<ICraftingJob> beginCraftingJob(World world, IGrid grid, BaseActionSource actionSrc, IAEItemStack craftWhat, ICraftingCallback callback);

    ICraftingLink submitJob(ICraftingJob job, ICraftingRequester requestingMachine, ICraftingCPU target, boolean prioritizePower, BaseActionSource src);

    ImmutableSet<ICraftingCPU> getCpus();
}
