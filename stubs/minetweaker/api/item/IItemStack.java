// Stand-in for MineTweaker 3's IItemStack: a script item wrapping one Minecraft ItemStack.
package minetweaker.api.item;

import java.util.List;

public interface IItemStack extends IIngredient {
    Object getInternal();

    default List<IItemStack> getItems() { return List.of(this); }
}
