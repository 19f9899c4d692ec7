// Stand-in for MineTweaker 3's IIngredient: something that stands for one or more item stacks.
package minetweaker.api.item;

import java.util.List;

public interface IIngredient {
    List<IItemStack> getItems();
}
