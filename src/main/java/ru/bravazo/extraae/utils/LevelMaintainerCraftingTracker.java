/*
 * Tracks, for each numbered slot, at most one pending crafting calculation and one submitted
 * crafting link on behalf of an ICraftingRequester owner. requestCrafting is called repeatedly:
 * one call starts a calculation, and later calls return false until it finishes. The finished job
 * is then submitted, or its amount is shrunk and a new calculation started when items are missing
 * or no CPU accepts it. linksId maps each link back to its slot and is kept in step with links.
 * Only links are written to NBT, so pending calculations are lost on reload.
 */
package ru.bravazo.extraae.utils;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.networking.IGrid;
import appeng.api.networking.crafting.ICraftingCPU;
import appeng.api.networking.crafting.ICraftingGrid;
import appeng.api.networking.crafting.ICraftingJob;
import appeng.api.networking.crafting.ICraftingLink;
import appeng.api.networking.crafting.ICraftingRequester;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import appeng.helpers.NonNullArrayIterator;

import com.google.common.collect.ImmutableSet;

import gnu.trove.map.TObjectIntMap;
import gnu.trove.map.hash.TObjectIntHashMap;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import ml.luxinfine.aehooks.api.util.AELists;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class LevelMaintainerCraftingTracker
{
    private final ICraftingRequester owner;
    private Future<ICraftingJob>[] jobs;
    private ICraftingLink[] links;
    private TObjectIntMap<ICraftingLink> linksId;
    private int size;

    @SuppressWarnings("unchecked")
    public LevelMaintainerCraftingTracker(final ICraftingRequester owner, final int size)
    {
        this.size = size;
        this.owner = owner;

        this.jobs = new Future[size];
        this.links = new ICraftingLink[size];
        // The map's no-entry value is -1, which getIndexForJob returns and onJobStateChange tests
        // for when a link is unknown.
        this.linksId = new TObjectIntHashMap<>(size * 2 + 1, 0.8f, -1);
    }

    @SuppressWarnings("unchecked")
    public void incSize(int add){
        // Grows every structure by add slots and keeps existing entries at the same indices. add
        // must not be negative.
        int size = links.length + add;
        Future[] newJobs = new Future[size];
        ICraftingLink[] newLinks = new ICraftingLink[size];
        TObjectIntMap<ICraftingLink> newLinksId = new TObjectIntHashMap<>(size * 2 + 1, 0.8f, -1);

        System.arraycopy(jobs, 0, newJobs, 0, jobs.length);
        System.arraycopy(this.links, 0, newLinks, 0, this.links.length);
        newLinksId.putAll(linksId);

        this.jobs = newJobs;
        this.links = newLinks;
        this.linksId = newLinksId;
        this.size = size;
    }

    public boolean requestCrafting(final int index, final IAEItemStack item, final World world, final IGrid grid, final ICraftingGrid crafting, final BaseActionSource actionSrc)
    {
        // index must lie within the arrays. A non-positive amount, or a slot that already holds a
        // link, does nothing.
        if (item.getStackSize() <= 0 || this.links[index] != null) {
            return false;
        }

        Future<ICraftingJob> jobTask = this.jobs[index];

        if (jobTask == null) {
            // Starts the calculation on a copy of the item and returns false; a later call picks
            // up the result.
            jobs[index] = crafting.beginCraftingJob( world, grid, actionSrc, item.copy(), null );
            return false;
        }

        if (!jobTask.isDone()){
            return false;
        }

        try
        {
            ICraftingJob job = jobTask.get();
            // The slot is cleared as soon as the result is taken, so any early return below lets
            // the next call start a fresh calculation.
            jobs[index] = null;
            if (job == null){
                return false;
            }

            // A simulation plan cannot be fully met. The request is scaled by the smallest ratio
            // of craftable to craftable-plus-missing among the entries that lack items.
            if(job.isSimulation()){
                IItemList<IAEItemStack> plan = AELists.hashBasedItemList();
                job.populatePlan( plan );
                final IStorageGrid storage = grid.getCache( IStorageGrid.class );

                double minCraftableMultiplier = Long.MAX_VALUE;

                for( IAEItemStack entry : plan )
                {
                    final long craftedAmount = entry.getCountRequestable();
                    final long neededAmount = entry.getStackSize();

                    IAEItemStack available = storage.getItemInventory()
                            .extractItems(entry.copy().setStackSize(neededAmount), Actionable.SIMULATE, actionSrc);

                    final long haveAmount = available == null ? 0 : available.getStackSize();
                    final long missingAmount = Math.max(0, neededAmount - haveAmount);

                    if (missingAmount == 0) continue;

                    if (craftedAmount <= 0) {
                        return false;
                    }
                    final long productionAvail = craftedAmount - missingAmount;

                    if (productionAvail <= 0) {
                        return false;
                    }

                    // For example, 60 craftable and 20 missing give 60 / 80 = 0.75. An entry with
                    // 20 craftable and 20 missing has already returned false above.
                    double localMultiplier = (double) craftedAmount / (craftedAmount + missingAmount);
                    minCraftableMultiplier = Math.min(minCraftableMultiplier, localMultiplier);
                }


                // If no entry lacked items, the multiplier is still Long.MAX_VALUE and false is
                // returned.
                if(minCraftableMultiplier > 0 && minCraftableMultiplier < Long.MAX_VALUE){
                    // With 0.75, a request of 100 becomes 75, never below 1. The caller's item is
                    // resized in place.
                    long newSize = Math.max(1, (long) (item.getStackSize() * minCraftableMultiplier));
                    item.setStackSize(newSize);

                    // The slot's calculation was already cleared, so this call only starts a new
                    // calculation for the smaller amount and returns false.
                    return requestCrafting( index, item, world, grid, crafting, actionSrc );
                }
                return false;
            }else
            {
                // A successful submission records the link in both links and linksId, then prunes
                // any tracked link that is already done or cancelled.
                final ICraftingLink link = crafting.submitJob( job, this.owner, null, false, actionSrc );
                if (link != null){
                    this.links[index] = link;
                    this.linksId.put( link, index );
                    this.updateLinks();
                    return true;
                }else {
                    // No CPU accepted the job: retry with the amount scaled to the largest free CPU
                    long maxFree = crafting.getCpus().stream()
                            .filter(cpu -> !cpu.isBusy())
                            .mapToLong(cpu -> cpu.getAvailableStorage())
                            .max()
                            .orElse(0);

                    final long jobBytes = job.getByteTotal();

                    if (jobBytes <= 0 || maxFree <= 0) {
                        return false;
                    }

                    // For example, 4000 free bytes for a 10000-byte job give k = 0.4, so 50 items
                    // become 20. k is capped at 1, the negated test below also rejects NaN, and
                    // the retry uses a copy, which leaves the caller's item unchanged.
                    double k = (double) (maxFree) / (double) jobBytes;

                    k = Math.min(1, k);
                    if (!(k > 0.0D)) {
                        return false;
                    }

                    IAEItemStack scaledItem = item.copy();
                    scaledItem.setStackSize(Math.max(1, (long)(item.getStackSize() * k)));
                    return requestCrafting(index, scaledItem, world, grid, crafting, actionSrc);
                }
            }
        }
        catch( InterruptedException | ExecutionException e )
        {
            // A failed or interrupted calculation frees the slot so that the next call starts
            // over.
            jobs[index] = null;
            e.printStackTrace();
        }
        return false;
    }

    public void stopCrafting(int index)
    {
        if (this.jobs.length == 0 || this.links.length == 0) {
            return;
        }
        // The index is clamped, so -1 acts on slot 0 and any index past the end acts on the last
        // slot.
        index = MathHelper.func_76125_a(index, 0, Math.min(this.jobs.length, this.links.length) - 1);

        // Cancels the link and clears it from links; its linksId entry is not touched here.
        if (this.links[index] != null) {
            this.links[index].cancel();
            this.links[index] = null;
        }

        if (this.jobs[index] == null) {
            return;
        }
        this.jobs[index].cancel(true);
        this.jobs[index] = null;
    }

    public ImmutableSet<ICraftingLink> getRequestedJobs()
    {
        return ImmutableSet.copyOf(new NonNullArrayIterator(this.links));
    }

    public int getIndexForJob(final ICraftingLink link)
    {
        // Returns -1 for a link that is not tracked.
        return this.linksId.get(link);
    }

    public boolean isIndexOpen(final int index)
    {
        return this.links[index] == null;
    }

    public boolean onJobStateChange(final ICraftingLink link)
    {
        // remove returns -1 for an unknown link, so a link from elsewhere leaves every slot
        // unchanged.
        final int index = this.linksId.remove(link);

        if (index == -1) {
            return false;
        }
        this.links[index] = null;
        this.updateLinks();
        return true;
    }

    protected void updateLinks()
    {
        for (int i = 0; i < this.links.length; i++)
        {
            if ((this.links[i] != null) && ((this.links[i].isCanceled()) || (this.links[i].isDone())))
            {
                this.linksId.remove(this.links[i]);
                this.links[i] = null;
            }
        }
    }

    /**
     * Writes one compound per slot, empty for a free slot, so slot positions survive; linksSize
     * records the slot count.
     */
    public void writeToNBT(final NBTTagCompound compound)
    {
        final NBTTagList list = new NBTTagList();
        for (final ICraftingLink link : this.links)
        {
            final NBTTagCompound linkTag = new NBTTagCompound();
            if (link != null) {
                link.writeToNBT(linkTag);
            }
            list.func_74742_a(linkTag);
        }
        compound.func_74782_a("links", list);
        compound.func_74768_a("linksSize", links.length);
    }

    @SuppressWarnings("unchecked")
    public void readFromNBT(final NBTTagCompound compound)
    {
        // Pending calculations are discarded and the arrays are resized to the saved slot count,
        // which reads as 0 when the key is absent.
        this.linksId.clear();
        this.size = compound.func_74762_e("linksSize");
        this.jobs = new Future[size];
        this.links = new ICraftingLink[size];
        this.linksId = new TObjectIntHashMap<>(size * 2 + 1, 0.8f, -1);

        final NBTTagList list = compound.func_150295_c("links", 10);
        for (int i = 0; i < this.size; i++)
        {
            final NBTTagCompound linkTag = list.func_150305_b(i);
            // An empty compound marks a free slot. Any other compound is rebuilt into a link bound
            // to owner and indexed by its slot.
            if (linkTag.func_82582_d())
            {
                this.links[i] = null;
            }
            else
            {
                final ICraftingLink link = AEApi.instance().storage().loadCraftingLink(linkTag, this.owner);
                this.links[i] = link;
                this.linksId.put(link, i);
            }
        }
    }
}
