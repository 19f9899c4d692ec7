// Stand-in for AE2 ICraftingProvider: a grid machine offering patterns.
package appeng.api.networking.crafting;

public interface ICraftingProvider {
    void provideCrafting(ICraftingProviderHelper craftingTracker);
}
