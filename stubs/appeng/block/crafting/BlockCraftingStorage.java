// Stand-in for AE2 BlockCraftingStorage: crafting storage, metadata 0..3 = 1k, 4k, 16k, 64k.
package appeng.block.crafting;

import appeng.tile.crafting.TileCraftingStorageTile;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BlockCraftingStorage extends BlockCraftingUnit {
    public BlockCraftingStorage() {
        setTileEntity(TileCraftingStorageTile.class);
        func_149663_c("appliedenergistics2.BlockCraftingStorage");
    }

    @Override
    public void getCheckedSubBlocks(Item item, CreativeTabs tab, List<ItemStack> list) {
        for (int m = 0; m < 4; m++) list.add(new ItemStack(this, 1, m));
    }
}
