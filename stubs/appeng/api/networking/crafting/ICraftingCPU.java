// Stand-in for AE2 ICraftingCPU: a formed crafting CPU.
package appeng.api.networking.crafting;

public interface ICraftingCPU {
    boolean isBusy();

    long getAvailableStorage();

    int getCoProcessors();
}
