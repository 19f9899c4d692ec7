// Stand-in for NEI's RecipeCatalysts: catalyst stacks kept per handler id.
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.ItemStack;

public class RecipeCatalysts {
    private static final Map<String, List<CatalystInfo>> catalysts = new HashMap<>();

    // A handler's id: its overlay identifier, else its recipe name.
    public static String id(IRecipeHandler handler) {
        String id = handler.getOverlayIdentifier();
        return id != null ? id : handler.getRecipeName();
    }

    public static void addRecipeCatalyst(String handlerId, CatalystInfo info) {
        catalysts.computeIfAbsent(handlerId, k -> new ArrayList<>()).add(info);
    }

    public static List<CatalystInfo> getRecipeCatalysts(String handlerId) {
        return catalysts.getOrDefault(handlerId, List.of());
    }

    public static List<CatalystInfo> getRecipeCatalysts(IRecipeHandler handler) {
        return getRecipeCatalysts(id(handler));
    }

    public static boolean containsCatalyst(String handlerId, ItemStack stack) {
        for (CatalystInfo c : getRecipeCatalysts(handlerId)) if (ItemStack.func_77989_b(c.stack, stack)) return true;
        return false;
    }

    public static boolean containsCatalyst(IRecipeHandler handler, ItemStack stack) {
        return containsCatalyst(id(handler), stack);
    }
}
