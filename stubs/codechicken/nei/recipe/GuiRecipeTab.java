// Stand-in for NEI's GuiRecipeTab: the recipe tabs' info by handler id.
package codechicken.nei.recipe;

import java.util.HashMap;

public class GuiRecipeTab {
    public static final HashMap<String, HandlerInfo> handlerMap = new HashMap<>();
}
