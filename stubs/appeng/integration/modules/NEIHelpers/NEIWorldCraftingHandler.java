// Stand-in for AE2's NEIWorldCraftingHandler: the NEI page kind of in-world crafting.
package appeng.integration.modules.NEIHelpers;

import appeng.core.localization.GuiText;

import codechicken.nei.recipe.IRecipeHandler;

public class NEIWorldCraftingHandler implements IRecipeHandler {
    @Override
    public String getRecipeName() {
        return GuiText.InWorldCrafting.getLocal();
    }
}
