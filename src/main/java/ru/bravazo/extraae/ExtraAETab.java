/*
 * Creative tab that shows a fixed, ordered list of the mod's blocks and items. It reads each one
 * from the registry every time it is asked for its icon or contents, so it works only after
 * registerBlocks and registerItems have run.
 */
package ru.bravazo.extraae;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ExtraAETab extends CreativeTabs {

    /**
     * Set by func_78018_a so the addBlock and addItem helpers can append to the same list without
     * taking it as a parameter.
     */
    private List<?> list;

    public ExtraAETab() {
        super(ExtraAEEnvironment.MOD_ID);
    }

    @Override
    public ItemStack func_151244_d() {
        // A new stack is built from the crafting storage block on every call; the next method
        // derives the tab's icon item from it.
        return new ItemStack(ExtraAE.getInstance().getRegistry().getBlockExtraCraftingStorage());
    }

    @Override
    public Item func_78016_d() {
        return func_151244_d().func_77973_b();
    }

    @Override
    public boolean hasSearchBar() {
        // This tab shows no search field.
        return false;
    }

    @Override
    public void func_78018_a(List list) {
        this.list = list;
        ExtraAERegistry registry = ExtraAE.getInstance().getRegistry();
        addBlock(registry.getBlockExtraCraftingStorage());
        addBlock(registry.getBlockExtraCraftingUnit());
        addBlock(registry.getBlockProcessorUnifier());
        addBlock(registry.getBlockExtraInterface());
        addBlock(registry.getBlockExtraInterfaceX4());
        addBlock(registry.getBlockExportInterfaceX2());
        addBlock(registry.getBlockExportInterfaceX3());
        addBlock(registry.getBlockFastMolecularAssembler());
        addBlock(registry.getBlockAdvancedDrive());
        addBlock(registry.getBlockLevelMaintainer());

        addBlock(registry.getBlockAggregator());
        addBlock(registry.getBlockEtcher());
        addBlock(registry.getBlockEnergizer());
        addBlock(registry.getBlockImpulseCentrifuge());

        addItem(registry.getItemCreativeNaturalCell());
        addItem(registry.getItemAdvancedPress());
        addItem(registry.getItemProcessor());
        addItem(registry.getItemCore());
        addItem(registry.getItemPrint());
        addItem(registry.getItemMaterial());
    }

    private void addItem(Item item) {
        item.func_150895_a(item, this, list);
    }

    private void addBlock(Block block) {
        // The stack is made only to get the item form of the block, which the block's listing
        // method takes along with this tab and the list.
        ItemStack stack = new ItemStack(block);
        block.func_149666_a(stack.func_77973_b(), this, list);
    }
}
