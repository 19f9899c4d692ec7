/*
 * Acts as an endless item source and sink for a single block on the ME item channel. Extracting
 * that block's item always hands back the full request, and inserting it is always fully absorbed.
 * The listing reports a huge fixed amount, so no count is ever stored or changed. Every other item
 * is refused on both paths, and subclasses only supply the block through the constructor.
 */
package ru.bravazo.extraae.manager.handler.me.storage.cell;

import appeng.api.config.AccessRestriction;
import appeng.api.config.Actionable;
import appeng.api.exceptions.AppEngException;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;
import appeng.util.item.AEItemStack;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class BaseCreativeCellInventory implements IMEInventoryHandler
{
    private final Block cellItem;

    public Block getCellItem()
    {
        return cellItem;
    }

    /**
     * A null block throws here, so cellItem is never null once construction succeeds.
     */
    public BaseCreativeCellInventory(Block block ) throws AppEngException
    {
        if ( block == null )
        {
            throw new AppEngException( "ItemStack was used as a cell, but was not a cell!" );
        }
        this.cellItem =  block;
    }

    public boolean isPrioritized( IAEItemStack input )
    {
        return true;
    }

    @Override
    public boolean isPrioritized( IAEStack input )
    {
        // The IAEStack overloads cast to IAEItemStack, which matches getChannel returning ITEMS.
        // Any other stack type throws ClassCastException.
        return isPrioritized( (IAEItemStack) input );
    }

    @Override
    public AccessRestriction getAccess()
    {
        return AccessRestriction.READ_WRITE;
    }


    public IAEItemStack extractItems( IAEItemStack request, Actionable mode, BaseActionSource src )
    {
        if ( request == null )
        {
            return null;
        }

        // The mode is ignored: simulate and modulate both return the request unchanged. The
        // network therefore sees the full amount extracted, and nothing is ever subtracted.
        return ( request != null && request.getItem() == Item.func_150898_a(cellItem) ) ? request : null;
    }

    @Override
    public IAEStack extractItems( IAEStack request, Actionable mode, BaseActionSource src )
    {
        return extractItems( (IAEItemStack) request, mode, src );
    }

    public IAEItemStack injectItems( IAEItemStack input, Actionable type, BaseActionSource src )
    {


        // Null means nothing is left over, so matching items are voided whole. Any other input,
        // including null, is returned as its own leftover.
        return ( input != null && input.getItem() == Item.func_150898_a(cellItem) ) ?  null : input;
    }

    @Override
    public IAEStack injectItems( IAEStack input, Actionable type, BaseActionSource src )
    {
        return injectItems( (IAEItemStack) input, type, src );
    }

    public boolean canAccept( IAEItemStack input )
    {
        // Accepts anything here; the item filtering happens only in injectItems.
        return true;
    }

    @Override
    public boolean canAccept( IAEStack input )
    {
        return canAccept( (IAEItemStack) input );
    }

    @Override
    public int getPriority()
    {
        // The largest int value, which puts this inventory ahead of any lower-priority storage in
        // AE's ordering.
        return Integer.MAX_VALUE;
    }

    @Override
    public StorageChannel getChannel()
    {
        return StorageChannel.ITEMS;
    }

    @Override
    public int getSlot()
    {
        return 0;
    }

    @Override
    public boolean validForPass( int pass )
    {
        return true;
    }

    @Override
    public IItemList getAvailableItems( IItemList out )
    {
        // A new stack is built on each call. Its size becomes Long.MAX_VALUE >> 2 =
        // 2305843009213693951 (2^61 - 1), so even four such amounts added together still fit in a
        // long.
        final AEItemStack aeStack = AEItemStack.create( new ItemStack(cellItem) );
        // effectively unlimited supply
        aeStack.setStackSize( Long.MAX_VALUE >> 2 );
        out.add( aeStack );
        return out;
    }
}
