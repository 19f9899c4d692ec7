/*
 * Acts as an endless supply and void for a fixed list of six vanilla blocks on the ME item
 * channel. extractItems and injectItems walk cellBlocks and compare the stack's item with each
 * block's item. Any listed block is therefore handed out in full or absorbed in full, while other
 * items are refused. getAvailableItems reports every listed block at a huge fixed amount, and
 * nothing is stored, so all instances behave alike.
 */
package ru.bravazo.extraae.manager.handler.me.storage.cell;

import appeng.api.config.AccessRestriction;
import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import appeng.api.storage.data.IItemList;
import appeng.util.item.AEItemStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class NaturalCellInventory implements IMEInventoryHandler
{

    /**
     * Filled only in the constructor and never modified afterwards. Its order sets only the order
     * in which getAvailableItems adds entries.
     */
    private final List<Block> cellBlocks = new ArrayList<>();

    public NaturalCellInventory()
    {
        cellBlocks.add(Blocks.field_150347_e);
        cellBlocks.add(Blocks.field_150346_d);
        cellBlocks.add(Blocks.field_150349_c);
        cellBlocks.add(Blocks.field_150348_b);
        cellBlocks.add(Blocks.field_150354_m);
        cellBlocks.add(Blocks.field_150351_n);
    }

    public boolean isPrioritized( IAEItemStack input )
    {
        return true;
    }

    @Override
    public boolean isPrioritized( IAEStack input )
    {
        // Like the other IAEStack overloads, this casts to IAEItemStack on the assumption of the
        // ITEMS channel; other stack types throw ClassCastException.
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

        // The first matching block returns the request object itself, whatever its size and
        // whatever the mode, so stock never runs out. Null list entries are skipped, and an
        // unmatched item extracts nothing.
        for (Block block: cellBlocks)
        {
            if(block != null) {
                if ((request != null && request.getItem() == Item.func_150898_a(block)))
                    return request;
            }
        }
        return null;
    }

    @Override
    public IAEStack extractItems( IAEStack request, Actionable mode, BaseActionSource src )
    {
        return extractItems( (IAEItemStack) request, mode, src );
    }

    public IAEItemStack injectItems( IAEItemStack input, Actionable type, BaseActionSource src )
    {
        // A matching item yields null, meaning no leftover, so the stack is voided. A null or
        // unlisted input falls through and is handed back unchanged as leftover.
        for (Block block: cellBlocks)
        {
            if(block != null) {

                if ((input != null && input.getItem() == Item.func_150898_a(block)))
                    return null;
            }
        }
        return input;
    }

    @Override
    public IAEStack injectItems( IAEStack input, Actionable type, BaseActionSource src )
    {
        return injectItems( (IAEItemStack) input, type, src );
    }

    public boolean canAccept( IAEItemStack input )
    {
        // Always true, even for items that injectItems will hand back.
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
        // The largest int value, matching BaseCreativeCellInventory.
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
        for (Block block: cellBlocks)
        {
            // Each listed block gets its own stack set to Long.MAX_VALUE >> 2 (2^61 - 1), so
            // summing four of them stays inside a long. With the six constructor blocks, six
            // entries go into out.
            final AEItemStack aeStack = AEItemStack.create( new ItemStack(block) );
            // effectively unlimited supply
            aeStack.setStackSize( Long.MAX_VALUE >> 2 );
            out.add( aeStack );
        }
        return out;
    }
}
