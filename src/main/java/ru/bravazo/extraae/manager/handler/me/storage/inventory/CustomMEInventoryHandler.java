/*
 * Wraps any IMEInventory as an IMEInventoryHandler bound to the channel given at construction.
 * Inject, extract and listing always go straight to the wrapped inventory. The handler answers are
 * delegated only when the inventory is itself a handler. Otherwise they fall back to fixed values:
 * read-write, priority 0, slot 0, accepts every input, valid for every pass and never prioritized.
 * The channel is not checked against the inventory.
 */
package ru.bravazo.extraae.manager.handler.me.storage.inventory;

import appeng.api.config.AccessRestriction;
import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;

/**
 * Handler for one storage channel over an inventory. Storage calls go to the inventory; the
 * handler answers (access, priority, ...) come from it too when it is a handler itself, else are
 * those of a plain read-write inventory.
 */
public class CustomMEInventoryHandler<T extends IAEStack> implements IMEInventoryHandler<T> {
    private final IMEInventory<T> inventory;
    private final IMEInventoryHandler<T> handler;
    private final StorageChannel channel;

    public CustomMEInventoryHandler(IMEInventory<T> inventory, StorageChannel channel) {
        this.inventory = inventory;
        // The handler check runs once here and is kept for the object's life. The cast is
        // unchecked, so T is not verified at runtime. A null handler is the plain-inventory case
        // that every answer method below tests first.
        this.handler = inventory instanceof IMEInventoryHandler ? (IMEInventoryHandler<T>) inventory : null;
        this.channel = channel;
    }

    @Override
    public T injectItems(T input, Actionable mode, BaseActionSource src) {
        return inventory.injectItems(input, mode, src);
    }

    @Override
    public T extractItems(T request, Actionable mode, BaseActionSource src) {
        return inventory.extractItems(request, mode, src);
    }

    @Override
    public IItemList<T> getAvailableItems(IItemList<T> out) {
        return inventory.getAvailableItems(out);
    }

    @Override
    public StorageChannel getChannel() {
        return channel;
    }

    @Override
    public AccessRestriction getAccess() {
        return handler == null ? AccessRestriction.READ_WRITE : handler.getAccess();
    }

    @Override
    public boolean isPrioritized(T input) {
        // A plain inventory never counts as prioritized for any input, so it gets no preference
        // over other storage.
        return handler != null && handler.isPrioritized(input);
    }

    @Override
    public boolean canAccept(T input) {
        // Accepting everything only passes this check; injectItems on the inventory can still hand
        // back a leftover.
        return handler == null || handler.canAccept(input);
    }

    @Override
    public int getPriority() {
        return handler == null ? 0 : handler.getPriority();
    }

    @Override
    public int getSlot() {
        return handler == null ? 0 : handler.getSlot();
    }

    @Override
    public boolean validForPass(int pass) {
        return handler == null || handler.validForPass(pass);
    }
}
