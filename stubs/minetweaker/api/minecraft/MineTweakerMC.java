// Stand-in for MineTweaker 3's MineTweakerMC: wraps and unwraps Minecraft item stacks.
package minetweaker.api.minecraft;

import minetweaker.api.item.IIngredient;
import minetweaker.api.item.IItemStack;
import net.minecraft.item.ItemStack;

public class MineTweakerMC {
    public static IItemStack getIItemStack(ItemStack stack) {
        return stack == null ? null : () -> stack;
    }

    public static ItemStack getItemStack(IIngredient ingredient) {
        if (ingredient == null || ingredient.getItems().isEmpty()) return null;
        return ((ItemStack) ingredient.getItems().get(0).getInternal()).func_77946_l();
    }
}
