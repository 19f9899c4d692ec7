/*
 * Grid tile that requests crafting jobs to keep items in stock. The five rows share an index
 * across items, counts, priorities and enabled, and the IInventory view exposes items as five
 * slots. Every 10 ticks tickingRequest visits the rows by falling priority, simulates extracting
 * each row's amount and, when stock is short, has the tracker request a batch. The crafting grid
 * learns of the requested jobs through getRequestedJobs, delivers output through
 * injectCraftedItems and reports job changes through jobStateChange.
 */
package ru.bravazo.extraae.common.tile;

import appeng.api.config.Actionable;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingGrid;
import appeng.api.networking.crafting.ICraftingLink;
import appeng.api.networking.crafting.ICraftingRequester;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.MachineSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.storage.data.IAEItemStack;
import appeng.me.GridAccessException;
import appeng.tile.grid.AENetworkTile;
import appeng.util.item.AEItemStack;

import com.google.common.collect.ImmutableSet;

import java.util.Comparator;
import java.util.stream.IntStream;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.MathHelper;

import ru.bravazo.extraae.utils.LevelMaintainerCraftingTracker;

/**
 * Keeps up to five items stocked in its grid: each enabled row whose item falls below its amount
 * asks for a crafting job of its batch size, rows of higher priority first.
 */
public class TileLevelMaintainer extends AENetworkTile implements IInventory, ICraftingRequester, IGridTickable {

    private final ItemStack[] items = new ItemStack[5];
    /**
     * 0..4 amounts to keep, 5..9 batch sizes of the same rows.
     */
    private final int[] counts = new int[10];
    /**
     * setPriority keeps these in 0..9; a higher value is served first.
     */
    private final int[] priorities = new int[5];
    private final boolean[] enabled = new boolean[5];
    /**
     * Per-row crafting job bookkeeping; a row whose index it does not report as open is skipped.
     */
    private final LevelMaintainerCraftingTracker tracker = new LevelMaintainerCraftingTracker(this, 5);
    /**
     * All extraction, injection and crafting calls act as this machine.
     */
    private final BaseActionSource source = new MachineSource(this);

    public int getCount(final int index) {
        return counts[index];
    }

    public void setCount(final int index, final int count) {
        // Amounts (0..4) are kept non-negative, and batch sizes (5..9) are also capped at 1024, so
        // 5000 becomes 1024 and -3 becomes 0.
        counts[index] = Math.max(0, index < 5 ? count : Math.min(count, 1024));
    }

    public int getPriority(final int index) {
        return priorities[index];
    }

    public void setPriority(final int index, final int priority) {
        priorities[index] = MathHelper.func_76125_a(priority, 0, 9);
    }

    public boolean getEnabled(final int index) {
        return enabled[index];
    }

    public void setEnabled(final int index, final boolean value) {
        enabled[index] = value;
    }

    public boolean isPowered() {
        return getProxy().isActive();
    }

    @Override
    public TickingRequest getTickingRequest(final IGridNode node) {
        // Fixed 10-tick interval: minimum and maximum are both 10, and the request is neither
        // asleep nor alertable.
        return new TickingRequest(10, 10, false, false);
    }

    @Override
    public TickRateModulation tickingRequest(final IGridNode node, final int ticksSinceLastCall) {
        // Without a grid no row is checked this round, and the interval stays the same.
        try {
            final IGrid grid = getProxy().getGrid();
            final ICraftingGrid crafting = grid.getCache(ICraftingGrid.class);
            final IStorageGrid storage = grid.getCache(IStorageGrid.class);
            // Rows in descending priority; the sort is stable, so equal priorities keep index
            // order. Priorities {2,5,2,0,5} visit rows 1, 4, 0, 2, 3.
            for (final int i : IntStream.range(0, 5).boxed().sorted(Comparator.comparingInt(r -> -priorities[r])).mapToInt(r -> r).toArray()) {
                // Skips rows that are disabled, have no item or amount, or that the tracker does
                // not report open.
                if (!enabled[i] || items[i] == null || counts[i] <= 0 || !tracker.isIndexOpen(i)) continue;
                final IAEItemStack item = AEItemStack.create(items[i]);
                // A SIMULATE extract of the full amount measures the stock without moving
                // anything; getting at least the amount back means the row is satisfied.
                final IAEItemStack stored = storage.getItemInventory().extractItems(item.copy().setStackSize(counts[i]), Actionable.SIMULATE, source);
                if (stored != null && stored.getStackSize() >= counts[i]) continue;
                // The request is for the batch size, not the shortfall: an amount of 100 with 30
                // stored and a batch of 64 asks for 64.
                tracker.requestCrafting(i, item.setStackSize(counts[i + 5]), field_145850_b, grid, crafting, source);
            }
        } catch (final GridAccessException ignored) {
        }
        return TickRateModulation.SAME;
    }

    @Override
    public ImmutableSet<ICraftingLink> getRequestedJobs() {
        return tracker.getRequestedJobs();
    }

    @Override
    public IAEItemStack injectCraftedItems(final ICraftingLink link, final IAEItemStack items, final Actionable mode) {
        try {
            final IStorageGrid storage = getProxy().getGrid().getCache(IStorageGrid.class);
            // Crafted items go straight into grid storage, and what storage refuses is returned to
            // the crafting system.
            return storage.getItemInventory().injectItems(items, mode, source);
        } catch (final GridAccessException e) {
            // With no grid, the whole stack is handed back as not accepted.
            return items;
        }
    }

    @Override
    public void jobStateChange(final ICraftingLink link) {
        tracker.onJobStateChange(link);
    }

    @Override
    public int func_70302_i_() {
        // Only the five row items are slots; amounts and settings are not part of the inventory
        // view.
        return 5;
    }

    @Override
    public ItemStack func_70301_a(final int slot) {
        return items[slot];
    }

    @Override
    public ItemStack func_70298_a(final int slot, final int amount) {
        // Empties the slot and returns its whole stack, whatever amount was asked for.
        final ItemStack is = items[slot];
        items[slot] = null;
        return is;
    }

    @Override
    public ItemStack func_70304_b(final int slot) {
        return null;
    }

    @Override
    public void func_70299_a(final int slot, final ItemStack is) {
        items[slot] = is;
    }

    @Override
    public String func_145825_b() {
        return "tile.extraae.blockLevelMaintainer";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 1;
    }

    @Override
    public boolean func_70300_a(final EntityPlayer player) {
        return true;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(final int slot, final ItemStack is) {
        return true;
    }

    @Override
    public void func_145841_b(final NBTTagCompound tag) {
        super.func_145841_b(tag);
        final NBTTagList rows = new NBTTagList();
        // Each row is one compound in the list, holding the item only when set, so loading
        // rebuilds rows by index.
        for (int i = 0; i < 5; i++) {
            final NBTTagCompound row = new NBTTagCompound();
            if (items[i] != null) {
                final NBTTagCompound item = new NBTTagCompound();
                items[i].func_77955_b(item);
                row.func_74782_a("item", item);
            }
            row.func_74768_a("count", counts[i]);
            row.func_74768_a("batch", counts[i + 5]);
            row.func_74768_a("priority", priorities[i]);
            row.func_74768_a("enabled", enabled[i] ? 1 : 0);
            rows.func_74742_a(row);
        }
        tag.func_74782_a("rows", rows);
        final NBTTagCompound t = new NBTTagCompound();
        tracker.writeToNBT(t);
        tag.func_74782_a("tracker", t);
    }

    @Override
    public void func_145839_a(final NBTTagCompound tag) {
        super.func_145839_a(tag);
        // Type 10 selects a list of compounds; a missing or differently typed list reads as empty,
        // which leaves every row unchanged.
        final NBTTagList rows = tag.func_150295_c("rows", 10);
        // Rows beyond those saved keep their current values, and loaded values are stored as read
        // without going through the setters.
        for (int i = 0; i < 5 && i < rows.func_74745_c(); i++) {
            final NBTTagCompound row = rows.func_150305_b(i);
            items[i] = row.func_74764_b("item") ? ItemStack.func_77949_a(row.func_74775_l("item")) : null;
            counts[i] = row.func_74762_e("count");
            counts[i + 5] = row.func_74762_e("batch");
            priorities[i] = row.func_74762_e("priority");
            // enabled is saved as 1 or 0, and only 1 reads back as enabled.
            enabled[i] = row.func_74762_e("enabled") == 1;
        }
        // A save without a tracker tag leaves the tracker as constructed.
        if (tag.func_74764_b("tracker")) tracker.readFromNBT(tag.func_74775_l("tracker"));
    }
}
