package ru.bravazo.extraae.common.item.block;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

/**
 * Item form of the level maintainer; the block sets its facing metadata itself when placed.
 */
public class ItemBlockLevelMaintainer extends ItemBlock {
    /**
     * Adds nothing to ItemBlock; the block handles placement itself.
     */
    public ItemBlockLevelMaintainer(Block block) {
        super(block);
    }
}
