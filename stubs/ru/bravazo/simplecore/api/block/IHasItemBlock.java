// Stand-in for SimpleCore IHasItemBlock: the ItemBlock class a block is registered with.
package ru.bravazo.simplecore.api.block;

import net.minecraft.item.ItemBlock;

public interface IHasItemBlock<T extends ItemBlock> {
    Class<T> getItemClass();
}
