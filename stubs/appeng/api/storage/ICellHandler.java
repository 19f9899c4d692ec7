// Stand-in for AE2 ICellHandler: reads an item as a storage cell.
package appeng.api.storage;

import appeng.api.implementations.tiles.IChestOrDrive;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public interface ICellHandler {
    boolean isCell(ItemStack is);

    IMEInventoryHandler getCellInventory(ItemStack is, ISaveProvider host, StorageChannel channel);

    IIcon getTopTexture_Light();

    IIcon getTopTexture_Medium();

    IIcon getTopTexture_Dark();

    void openChestGui(EntityPlayer player, IChestOrDrive chest, ICellHandler cellHandler, IMEInventoryHandler inv, ItemStack is, StorageChannel chan);

    int getStatusForCell(ItemStack is, IMEInventory handler);

    double cellIdleDrain(ItemStack is, IMEInventory handler);
}
