package ru.bravazo.extraae.common.item.storage;

import ru.bravazo.extraae.common.item.ItemMods;

/**
 * Creative cell whose inventory, given by CreativeCellHandler, is a NaturalCellInventory.
 */
public class ItemCreativeNaturalCell extends ItemMods {

    public ItemCreativeNaturalCell() {
        super("creative_natural_cell");
        func_77625_d(1);
        func_77627_a(false);
    }
}
