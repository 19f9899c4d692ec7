/*
 * Applied Energistics crafting-storage block with four item forms, metadata 0 to 3, each with its
 * own texture and unlocalized name; every tile it creates is a TileEntityExtraCraftingStorage.
 * Icon registration fills a three-entry sized array and a four-entry "Fit" array. The icon lookup
 * picks from them using metadata bits and otherwise falls back to the parent's icon for (0, 0).
 */
package ru.bravazo.extraae.common.block;

import appeng.block.crafting.BlockCraftingStorage;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.common.item.block.ItemBlockExtraCraftingStorage;
import ru.bravazo.extraae.common.tile.TileEntityExtraCraftingStorage;
import ru.bravazo.simplecore.api.block.IHasItemBlock;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;

public class BlockExtraCraftingStorage extends BlockCraftingStorage implements IHasRegistrationName, IHasItemBlock<ItemBlockExtraCraftingStorage> {

    /**
     * Holds the 1024K, 4096K and 16384K icons, used for metadata 1, 2 and 3.
     */
    private final IIcon[] icons = new IIcon[3];
    /**
     * Index 0 holds the plain Fit icon; indexes 1 to 3 hold the 1024K, 4096K and 16384K Fit icons.
     */
    private final IIcon[] iconsFit = new IIcon[4];


    public BlockExtraCraftingStorage() {
        this.func_149663_c("extraae.blockExtraCraftingStorage");
        this.func_149658_d("extraae:storage/blockExtraCraftingStorage");
        this.setTileEntity(TileEntityExtraCraftingStorage.class);
        this.func_149647_a(ExtraAE.getCreativeTab());
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new TileEntityExtraCraftingStorage();
    }

    @Override
    public void func_149651_a(IIconRegister reg) {
        super.func_149651_a(reg);
        // Assigned after the super call, so this texture name is the value left in field_149761_L.
        this.field_149761_L = reg.func_94245_a("extraae:storage/blockExtraCraftingStorage");
        for (int i = 0; i < 3; i += 1) {
            int size = i == 0 ? 1024 : i == 1 ? 4096 : 16384;
            this.icons[i] = reg.func_94245_a("extraae:storage/blockExtraCraftingStorage" + size + "K");
        }

        for (int i = 0; i < 4; i += 1) {
            int size = i == 0 ? 0 : i == 1 ? 1024 : i == 2 ? 4096 : 16384;
            // Size 0 adds no size text, so index 0 registers
            // extraae:storage/blockExtraCraftingStorageFit and index 2 registers
            // extraae:storage/blockExtraCraftingStorage4096KFit.
            this.iconsFit[i] = reg.func_94245_a("extraae:storage/blockExtraCraftingStorage" + (size == 0 ? "" : "" + size + "K") + "Fit");
        }
    }

    @Override
    public IIcon func_149691_a(int direction, int metadata) {
        // Clearing bit 4 removes it from the choice, so metadata 5 picks icons[0] like 1, and 12
        // picks iconsFit[0] like 8. Metadata 0, 4 and any value outside these cases fall back to
        // the parent's icon for side 0, metadata 0.
        switch (metadata & ~4) {
            case 1:
                return icons[0];
            case 2:
                return icons[1];
            case 3:
                return icons[2];
            case 8:
                return iconsFit[0];
            case 9:
            case 10:
            case 11:
                // Clearing bits 4 and 8 leaves 1 to 3: 9 gives iconsFit[1], and 15 (15 & ~4 is 11)
                // gives iconsFit[3].
                return iconsFit[metadata & ~12];
        }
        return super.func_149691_a(0, 0);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void getCheckedSubBlocks(Item item, CreativeTabs tabs, List<ItemStack> itemStacks) {
        // Metadata 1 to 3 line up with the three sized names in getUnlocalizedName; 0 uses the
        // base name.
        itemStacks.add(new ItemStack(this, 1, 0));
        itemStacks.add(new ItemStack(this, 1, 1));
        itemStacks.add(new ItemStack(this, 1, 2));
        itemStacks.add(new ItemStack(this, 1, 3));
    }

    public String getUnlocalizedName(ItemStack is) {
        // Metadata 0 and any value above 3 fall through to getItemUnlocalizedName.
        if (is.func_77960_j() == 1) {
            return "tile.extraae.blockExtraCraftingStorage1024K";
        } else if (is.func_77960_j() == 2) {
            return "tile.extraae.blockExtraCraftingStorage4096K";
        } else if (is.func_77960_j() == 3) {
            return "tile.extraae.blockExtraCraftingStorage16384K";
        }
        return getItemUnlocalizedName(is);
    }

    @Override
    @NotNull
    public String getRegistrationName() {
        // Returns a fixed string, whatever the metadata.
        return "tile.extraae.blockExtraCraftingStorage";
    }

    @Override
    @NotNull
    public Class<ItemBlockExtraCraftingStorage> getItemClass() {
        return ItemBlockExtraCraftingStorage.class;
    }
}
