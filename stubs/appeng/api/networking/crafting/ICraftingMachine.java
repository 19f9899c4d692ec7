// Stand-in for AE2 ICraftingMachine: a block that takes a pattern with its ingredients.
package appeng.api.networking.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraftforge.common.util.ForgeDirection;

public interface ICraftingMachine {
    boolean pushPattern(ICraftingPatternDetails patternDetails, InventoryCrafting table, ForgeDirection ejectionDirection);

    boolean acceptsPlans();
}
