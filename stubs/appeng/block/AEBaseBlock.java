// Stand-in for AE2 AEBaseBlock: block base with sub-blocks by metadata and a renderer.
package appeng.block;

import appeng.client.render.BaseBlockRender;
import appeng.client.render.BlockRenderInfo;
import appeng.core.features.AEFeature;
import appeng.tile.AEBaseTile;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class AEBaseBlock extends BlockContainer {
    protected boolean isOpaque = true;
    private BlockRenderInfo renderInfo;

    protected AEBaseBlock(Material mat) {
        super(mat);
    }

    // AE's feature switches: every feature is on here
    protected void setFeature(EnumSet<AEFeature> f) {
    }

    @Override
    public boolean func_149662_c() {
        return isOpaque;
    }

    public boolean canRenderInPass(int pass) {
        return pass == 0;
    }

    protected BaseBlockRender<?, ?> getRenderer() {
        return new BaseBlockRender<AEBaseBlock, AEBaseTile>(false, 20);
    }

    public BlockRenderInfo getRendererInstance() {
        if (renderInfo == null) renderInfo = new BlockRenderInfo(getRenderer());
        return renderInfo;
    }

    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        getCheckedSubBlocks(item, tab, list);
    }

    public void getCheckedSubBlocks(Item item, CreativeTabs tab, List<ItemStack> list) {
        list.add(new ItemStack(this, 1, 0));
    }

    public String getUnlocalizedName(ItemStack is) {
        return getItemUnlocalizedName(is);
    }

    protected String getItemUnlocalizedName(ItemStack is) {
        return func_149739_a();
    }
}
