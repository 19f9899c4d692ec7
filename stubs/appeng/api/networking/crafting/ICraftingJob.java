// Stand-in for AE2 ICraftingJob: a planned crafting request.
package appeng.api.networking.crafting;

import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;

public interface ICraftingJob {
    boolean isSimulation();

    long getByteTotal();

    void populatePlan(IItemList<IAEItemStack> plan);

    IAEItemStack getOutput();
}
