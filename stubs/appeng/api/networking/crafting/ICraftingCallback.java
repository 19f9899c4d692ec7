// Stand-in for AE2 ICraftingCallback: told when a job's planning finished.
package appeng.api.networking.crafting;

public interface ICraftingCallback {
    void calculationComplete(ICraftingJob job);
}
