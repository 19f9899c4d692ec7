/*
 * Drive tile whose cell lists are built on demand and cached per storage channel. The grid asks
 * getCellArray for each channel. A slot change or a priority change clears the whole cache and
 * posts a cell-array update, so the grid asks again and gets lists rebuilt from the current cells.
 * Loading from NBT also clears the cache.
 */
package ru.bravazo.extraae.common.tile;

import appeng.api.AEApi;
import appeng.api.implementations.tiles.IChestOrDrive;
import appeng.api.networking.events.MENetworkCellArrayUpdate;
import appeng.api.storage.ICellHandler;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.StorageChannel;
import appeng.helpers.IPriorityHost;
import appeng.me.GridAccessException;
import appeng.tile.grid.AENetworkTile;
import appeng.tile.inventory.AppEngInternalInventory;
import appeng.tile.inventory.IAEAppEngInventory;
import appeng.tile.inventory.InvOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * ME drive with ten cell slots; each cell is read through AE's cell registry and offered to the
 * grid's storage at this drive's priority.
 */
public class TileAdvancedDrive extends AENetworkTile implements IChestOrDrive, IPriorityHost, IAEAppEngInventory {

    private final AppEngInternalInventory inv = new AppEngInternalInventory(this, 10);
    /**
     * Cell inventories per channel, built on first request and dropped whenever a cell changes.
     */
    private final Map<StorageChannel, List<IMEInventoryHandler>> cells = new HashMap<>();
    private int priority;

    public IInventory getInternalInventory() {
        return inv;
    }

    @Override
    public List<IMEInventoryHandler> getCellArray(final StorageChannel channel) {
        // Slots that are empty, hold an item with no registered handler, or give no inventory for
        // this channel are skipped. The list may therefore be shorter than ten or empty, and an
        // empty list is cached too.
        return cells.computeIfAbsent(channel, c -> {
            final List<IMEInventoryHandler> list = new ArrayList<>();
            for (int i = 0; i < inv.func_70302_i_(); i++) {
                final ItemStack is = inv.func_70301_a(i);
                final ICellHandler handler = is == null ? null : AEApi.instance().registries().cell().getHandler(is);
                final IMEInventoryHandler cell = handler == null ? null : handler.getCellInventory(is, this, c);
                if (cell != null) list.add(cell);
            }
            return list;
        });
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(final int newValue) {
        priority = newValue;
        cellsChanged();
    }

    @Override
    public void onChangeInventory(final IInventory inventory, final int slot, final InvOperation mc, final ItemStack removed, final ItemStack added) {
        cellsChanged();
    }

    private void cellsChanged() {
        // Cleared before the event is posted, so the grid's re-query rebuilds lists from the
        // current slots and priority.
        cells.clear();
        // With no grid, for example while the tile is not connected, the event is dropped. The
        // cleared cache still makes the next request rebuild.
        try {
            getProxy().getGrid().postEvent(new MENetworkCellArrayUpdate());
        } catch (final GridAccessException ignored) {
        }
    }

    @Override
    public void saveChanges() {
    }

    @Override
    public void saveChanges(final IMEInventory cellInventory) {
    }

    @Override
    public void func_145841_b(final NBTTagCompound tag) {
        super.func_145841_b(tag);
        inv.writeToNBT(tag, "inv");
        tag.func_74768_a("priority", priority);
    }

    @Override
    public void func_145839_a(final NBTTagCompound tag) {
        super.func_145839_a(tag);
        inv.readFromNBT(tag, "inv");
        priority = tag.func_74762_e("priority");
        // Cells loaded from the saved inventory replace whatever was cached, so the next request
        // rebuilds from them.
        cells.clear();
    }
}
