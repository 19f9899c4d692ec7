/*
 * Lets AE2 recognise the mod's creative cell items and build their storage. An item counts as a
 * cell when its exact runtime class is a key of inventoryMap. For the item channel,
 * getCellInventory then calls the matching supplier to get a fresh handler. The other methods
 * return fixed chest textures, a fixed idle drain and status, and open the standard ME GUI on the
 * chest.
 */
package ru.bravazo.extraae.manager.handler.me.storage;

import appeng.api.implementations.tiles.IChestOrDrive;
import appeng.api.storage.ICellHandler;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.ISaveProvider;
import appeng.api.storage.StorageChannel;
import appeng.client.texture.ExtraBlockTextures;
import appeng.core.sync.GuiBridge;
import appeng.util.Platform;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import ru.bravazo.extraae.common.item.storage.ItemCreativeNaturalCell;
import ru.bravazo.extraae.manager.handler.me.storage.cell.NaturalCellInventory;
import ru.bravazo.extraae.manager.handler.me.storage.inventory.CustomMEInventoryHandler;

public class CreativeCellHandler implements ICellHandler
{
    /**
     * Keyed by exact runtime class, so a subclass of a registered item is not seen as a cell
     * unless it is added itself. Each supplier builds a new handler per call, so no two cell
     * inventories share an object.
     */
    private static final Map<Class<? extends Item>, Supplier<IMEInventoryHandler<?>>> inventoryMap = new HashMap<>();

    static
    {
        inventoryMap.put(ItemCreativeNaturalCell.class, () -> new CustomMEInventoryHandler<>(new NaturalCellInventory(), StorageChannel.ITEMS));
    }

    @Override
    public IIcon getTopTexture_Medium()
    {
        return ExtraBlockTextures.BlockMEChestItems_Medium.getIcon();
    }

    @Override
    public void openChestGui( final EntityPlayer player, final IChestOrDrive chest, final ICellHandler cellHandler, final IMEInventoryHandler handler, final ItemStack is, final StorageChannel chan )
    {
        // The passed handler, stack and channel are ignored. The chest must also be a TileEntity
        // for the cast to succeed.
        Platform.openGUI( player, (TileEntity) chest, chest.getUp(), GuiBridge.GUI_ME );
    }

    @Override
    public IIcon getTopTexture_Light()
    {
        return ExtraBlockTextures.BlockMEChestItems_Light.getIcon();
    }

    @Override
    public double cellIdleDrain( ItemStack o, IMEInventory meInventory )
    {
        // The same drain applies to every cell, whatever it holds.
        return 100;
    }

    @Override
    public int getStatusForCell( ItemStack is, IMEInventory handler )
    {
        // The same status is reported for every cell, regardless of its contents.
        return 2;
    }

    @Override
    public IIcon getTopTexture_Dark()
    {
        return ExtraBlockTextures.BlockMEChestItems_Dark.getIcon();
    }

    @Override
    public boolean isCell( ItemStack i )
    {
        Item item = i.func_77973_b();
        return inventoryMap.containsKey( item.getClass() );
    }

    @Override
    public IMEInventoryHandler<?> getCellInventory( ItemStack is, ISaveProvider container, StorageChannel chan )
    {
        Item item = is.func_77973_b();
        // A channel other than ITEMS, or an item class not in the map, yields null.
        if ( chan == StorageChannel.ITEMS && inventoryMap.containsKey( item.getClass() ) )
        {
            return inventoryMap.get( item.getClass() ).get();
        }

        return null;
    }
}
