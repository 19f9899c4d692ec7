// Stand-in for AE2 BlockCraftingUnit: crafting unit (metadata 0) and co-processor (metadata 1).
package appeng.block.crafting;

import appeng.block.AEBaseTileBlock;
import appeng.tile.crafting.TileCraftingTile;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BlockCraftingUnit extends AEBaseTileBlock {
    public BlockCraftingUnit() {
        super(Material.field_151573_f);
        setTileEntity(TileCraftingTile.class);
        func_149663_c("appliedenergistics2.BlockCraftingUnit");
    }

    @Override
    public void getCheckedSubBlocks(Item item, CreativeTabs tab, List<ItemStack> list) {
        list.add(new ItemStack(this, 1, 0));
        list.add(new ItemStack(this, 1, 1));
    }
}
