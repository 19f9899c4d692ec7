// Stand-in for AE2 ICraftingProviderHelper: collects offered patterns.
package appeng.api.networking.crafting;

public interface ICraftingProviderHelper {
    void addCraftingOption(ICraftingMedium medium, ICraftingPatternDetails api);
}
