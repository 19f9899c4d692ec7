/*
 * Extends AE2's DualityInterface with a chosen number of storage rows and pattern slots. The
 * constructor uses reflection accessors to replace the parent's config, storage, slot wrapper,
 * side-slot list and work array with versions sized 9 * rows. tickingRequest and the storage
 * update are reimplemented to walk that larger work array through the same accessors. Patterns
 * live in a separate inventory saved under "patterns1", and changes to it rebuild the crafting
 * list and notify the grid.
 */
package ru.bravazo.extraae.utils;

import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.events.MENetworkCraftingPatternChange;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.storage.data.IAEItemStack;
import appeng.helpers.DualityInterface;
import appeng.helpers.IInterfaceHost;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;
import appeng.tile.inventory.AppEngInternalAEInventory;
import appeng.tile.inventory.AppEngInternalInventory;
import appeng.tile.inventory.InvOperation;
import appeng.util.inv.WrapperInvSlot;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import ml.luxinfine.helper.utils.ReflectionUtils;
import ml.luxinfine.helper.utils.objects.FieldAccessor;
import ml.luxinfine.helper.utils.objects.MethodAccessor;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class TAdvancedDualityInterface extends DualityInterface implements IDualityInterface
{
    /**
     * Read only when the constructor sizes patterns, so changing it later does not resize the
     * inventory.
     */
    public int NUMBER_OF_PATTERN_SLOTS;
    public int rows;

    /**
     * Each accessor is looked up once by member name on DualityInterface, so these names must
     * match the parent's fields and methods.
     */
    public static FieldAccessor<AppEngInternalAEInventory> configAccessor = ReflectionUtils.generateFieldAccessor(DualityInterface.class, "config");
    public static FieldAccessor<AppEngInternalInventory> storageAccessor = ReflectionUtils.generateFieldAccessor(DualityInterface.class, "storage");
    public static FieldAccessor<IAEItemStack[]> requireWorkAccessor = ReflectionUtils.generateFieldAccessor(DualityInterface.class, "requireWork");
    public static FieldAccessor<int[]> sidesAccessor = ReflectionUtils.generateFieldAccessor(DualityInterface.class, "sides");
    public static MethodAccessor<Boolean> usePlanAccessor = ReflectionUtils.generateMethodAccessor(DualityInterface.class, "usePlan", int.class, IAEItemStack.class);
    public static MethodAccessor<Void> pushItemsOutAccessor = ReflectionUtils.generateMethodAccessor(DualityInterface.class, "pushItemsOut", EnumSet.class);
    public static FieldAccessor<WrapperInvSlot> slotInvAccessor = ReflectionUtils.generateFieldAccessor(DualityInterface.class, "slotInv");


    private AppEngInternalInventory patterns;

    public TAdvancedDualityInterface(final AENetworkProxy networkProxy, final IInterfaceHost ih, int patternSize, int rows)
    {
        super(networkProxy, ih);
        this.NUMBER_OF_PATTERN_SLOTS = patternSize;
        this.rows = rows;
        // With rows = 4, config and storage both get 36 slots. Storage is built before the slot
        // wrapper that wraps it.
        configAccessor.set(this, new AppEngInternalAEInventory(this, 9 * this.rows));
        AppEngInternalInventory storage = new AppEngInternalInventory(this, 9 * this.rows);
        storageAccessor.set(this, storage);
        slotInvAccessor.set(this, new WrapperInvSlot(storage));
        this.patterns = new AppEngInternalInventory(this, this.NUMBER_OF_PATTERN_SLOTS);

        // The side list is simply 0 to rows * 9 - 1, and the work array holds one null entry per
        // storage slot, so both match the new storage size.
        sidesAccessor.set(this, createSidedSlotsNew());
        requireWorkAccessor.set(this, createWorkSlotsNew());
    }

    private int[] createSidedSlotsNew()
    {
        int[] slots = new int[rows*9];

        for (int i = 0; i < slots.length; i++) {
            slots[i] = i;
        }

        return slots;
    }

    private IAEItemStack[] createWorkSlotsNew()
    {
        return new IAEItemStack[rows*9];
    }


    public TickRateModulation tickingRequest(final IGridNode node, final int ticksSinceLastCall )
    {
        // An inactive proxy sleeps. Otherwise queued items are pushed to the host's targets before
        // the work slots are processed.
        if( !this.getProxy().isActive())
            return TickRateModulation.SLEEP;

        if( this.callHasItemsToSend())
            pushItemsOutAccessor.invoke(this, this.getInterfaceHost().getTargets());

        final boolean couldDoWork = updateStorageNew();

        // Work left with progress made gives URGENT, work left without progress gives SLOWER, and
        // no work left gives SLEEP.
        return this.callHasWorkToDo() ? (couldDoWork ? TickRateModulation.URGENT : TickRateModulation.SLOWER) : TickRateModulation.SLEEP;
    }

    private boolean updateStorageNew()
    {
        boolean didSomething = false;
        IAEItemStack[] requireWork = requireWorkAccessor.get(this);

        int i = 0;
        for (IAEItemStack iaeItemStack : requireWork) {
            // usePlan is invoked before the ||, so every pending slot runs even after an earlier
            // one succeeded. i keeps the slot index in step with the array.
            if (iaeItemStack != null)
                didSomething = usePlanAccessor.invoke(this, i, iaeItemStack) || didSomething;
            i++;
        }

        return didSomething;

    }

    public void onChangeInventory(final IInventory inv, final int slot, final InvOperation mc, final ItemStack removedStack, final ItemStack newStack)
    {
        // Changes made while the interface is working are ignored.
        if (this.getIsWorking()) {
            return;
        }

        // Config edits reread the config, and pattern edits rebuild the crafting list only when a
        // stack was added or removed. Storage edits replan that one slot.
        if (inv == this.getConfig()) {
            this.callReadConfig();
        } else if (inv == this.patterns && (removedStack != null || newStack != null)) {
            this.callUpdateCraftingList();
        } else if (inv == this.getStorage() && slot >= 0) {

            final boolean had = this.callHasWorkToDo();

            this.callUpdatePlan(slot);

            final boolean now = this.callHasWorkToDo();

            // The tick scheduler is told only when the has-work state flips: it wakes the node
            // when work appears and sleeps it when none remains. A missing grid skips this without
            // error.
            if (had != now) {
                try {
                    if (now) {
                        this.getProxy().getTick().alertDevice(this.getProxy().getNode());
                    } else {
                        this.getProxy().getTick().sleepDevice(this.getProxy().getNode());
                    }
                } catch (final GridAccessException e) {
                }
            }
        }
    }

    @Override
    public void writeToNBT(final NBTTagCompound data) {
        super.writeToNBT(data);
        // Patterns are saved under their own key next to the parent's data.
        this.patterns.writeToNBT(data, "patterns1");
    }

    @Override
    public void readFromNBT(final NBTTagCompound data) {
        super.readFromNBT(data);
        this.patterns.readFromNBT(data, "patterns1");
    }

    @Override
    public AppEngInternalInventory getPatterns() {
        return this.patterns;
    }

    @Override
    public IInventory getInventoryByName(final String name) {
        // "patterns" resolves to this inventory; any other name goes to the parent.
        if (name.equals("patterns")) {
            return this.patterns;
        }
        return super.getInventoryByName(name);
    }

    @Override
    public void addDrops(final List<ItemStack> drops) {
        // Pattern stacks are added to drops ahead of the parent's drops.
        for (final ItemStack is : this.patterns)
            if (is != null)
                drops.add(is);

        super.addDrops(drops);
    }

    @Override
    public boolean isOverrideDefault() {
        return true;
    }

    /**
     * Keeps each crafting-list entry whose pattern is the very stack in some pattern slot and
     * removes the rest. It then adds the stack of every unmatched slot and posts a pattern-change
     * event to the grid.
     */
    @Override
    public void updateCraftingListProxy() {
        Boolean[] accountedFor = new Boolean[this.patterns.func_70302_i_()];
        Arrays.fill(accountedFor, false);
        assert (accountedFor.length == this.patterns.func_70302_i_());
        // Nothing changes until the proxy is ready.
        if (!this.getProxy().isReady()) {
            return;
        }
        if (this.getCraftingList() != null) {
            final Iterator<ICraftingPatternDetails> i = this.getCraftingList().iterator();
            while (i.hasNext()) {
                final ICraftingPatternDetails details = i.next();
                boolean found = false;

                for (int j = 0; j < accountedFor.length; j++) {
                    ItemStack is = this.patterns.func_70301_a(j);
                    // The comparison is by reference, so an equal but distinct stack does not
                    // match: its entry is removed and the slot's stack is added again.
                    if (details.getPattern() == is) {
                        found = true;
                        accountedFor[j] = true;
                    }
                }

                if (!found) {
                    i.remove();
                }
            }
        }



        for (int x = 0; x < accountedFor.length; x++) {
            if (!accountedFor[x]) {
                // Unmatched slots include empty ones, whose null stack is passed on unchanged.
                this.callAddToCraftingList(this.patterns.func_70301_a(x));
            }
        }

        try {
            final AENetworkProxy proxy = this.getProxy();
            proxy.getGrid().postEvent(new MENetworkCraftingPatternChange(this, proxy.getNode()));
        } catch (final GridAccessException e) {
        }
    }
}
