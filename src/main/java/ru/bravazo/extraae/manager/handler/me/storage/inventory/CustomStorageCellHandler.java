package ru.bravazo.extraae.manager.handler.me.storage.inventory;

import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.ISaveProvider;
import appeng.api.storage.StorageChannel;

import net.minecraft.item.ItemStack;

import ru.bravazo.extraae.manager.handler.me.storage.CreativeCellHandler;

/**
 * Cell handler for the mod's storage cells, shaped like CreativeCellHandler. This build has no
 * such cell, so it claims no item.
 */
public class CustomStorageCellHandler extends CreativeCellHandler {

    @Override
    public boolean isCell(ItemStack i) {
        // No stack is ever claimed as a cell of this handler.
        return false;
    }

    @Override
    public IMEInventoryHandler<?> getCellInventory(ItemStack is, ISaveProvider container, StorageChannel chan) {
        // Returns null rather than an empty inventory, for every stack, container and channel.
        return null;
    }
}
