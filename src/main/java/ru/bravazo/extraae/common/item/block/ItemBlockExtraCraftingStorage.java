package ru.bravazo.extraae.common.item.block;

import appeng.block.AEBaseItemBlock;

import net.minecraft.block.Block;

/**
 * Item form of the extra crafting storage. As an AE item block its damage is the placed metadata
 * and its name is BlockExtraCraftingStorage.getUnlocalizedName(ItemStack).
 */
public class ItemBlockExtraCraftingStorage extends AEBaseItemBlock {
    /**
     * Adds nothing of its own; all behaviour comes from AEBaseItemBlock.
     */
    public ItemBlockExtraCraftingStorage(Block block) {
        super(block);
    }
}
