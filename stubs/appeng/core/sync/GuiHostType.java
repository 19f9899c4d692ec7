// Stand-in for AE2's GuiHostType: where a GUI's host lives.
package appeng.core.sync;

public enum GuiHostType {
    /**
     * Only WORLD is kept here; AE2 also has ITEM and ITEM_OR_WORLD.
     */
    WORLD
}
