// Stand-in for AE2 ICraftingRequester: a machine that asks for crafting and gets the results.
package appeng.api.networking.crafting;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionHost;
import appeng.api.storage.data.IAEItemStack;

import com.google.common.collect.ImmutableSet;

public interface ICraftingRequester extends IActionHost {
    ImmutableSet<ICraftingLink> getRequestedJobs();

    // returns what it did not take
    IAEItemStack injectCraftedItems(ICraftingLink link, IAEItemStack items, Actionable mode);

    void jobStateChange(ICraftingLink link);
}
