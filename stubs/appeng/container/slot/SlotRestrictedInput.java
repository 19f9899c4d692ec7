// Stand-in for AE2's SlotRestrictedInput: a slot that takes only one kind of item.
package appeng.container.slot;

import appeng.api.AEApi;
import appeng.api.implementations.ICraftingPatternItem;
import appeng.api.implementations.items.IUpgradeModule;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class SlotRestrictedInput extends AppEngSlot {
    public enum PlacableItemType {
        ENCODED_PATTERN, UPGRADES, STORAGE_CELLS
    }

    private final PlacableItemType which;

    public SlotRestrictedInput(PlacableItemType which, IInventory inv, int idx, int x, int y, InventoryPlayer invPlayer) {
        super(inv, idx, x, y);
        this.which = which;
    }

    @Override
    public boolean func_75214_a(ItemStack is) {
        if (is == null) return false;
        switch (which) {
            // invPlayer is unused, so any item whose item is a pattern item passes here, while AE2
            // also decodes the pattern against the player's world.
            case ENCODED_PATTERN:
                return is.func_77973_b() instanceof ICraftingPatternItem;
            case UPGRADES:
                return is.func_77973_b() instanceof IUpgradeModule && ((IUpgradeModule) is.func_77973_b()).getType(is) != null;
            default:
                return AEApi.instance().registries().cell().getHandler(is) != null;
        }
    }
}
