// Stand-in for NEI's HandlerInfo: a recipe tab's name, mod, size and icon item.
package codechicken.nei.recipe;

public class HandlerInfo {
    public final String handlerName, modName, modId, excludedModId;
    public final boolean requiresMod;
    public int height, width, maxRecipesPerPage;
    public String itemName, nbtString;

    public HandlerInfo(String handlerName, String modName, String modId, boolean requiresMod, String excludedModId) {
        this.handlerName = handlerName;
        this.modName = modName;
        this.modId = modId;
        this.requiresMod = requiresMod;
        this.excludedModId = excludedModId;
    }

    public void setHandlerDimensions(int height, int width, int maxRecipesPerPage) {
        this.height = height;
        this.width = width;
        this.maxRecipesPerPage = maxRecipesPerPage;
    }

    public void setItem(String itemName, String nbtString) {
        this.itemName = itemName;
        this.nbtString = nbtString;
    }
}
