// Stand-in for AE2 ICraftingPatternDetails: what an encoded pattern takes and makes.
package appeng.api.networking.crafting;

import appeng.api.storage.data.IAEItemStack;

import net.minecraft.item.ItemStack;

public interface ICraftingPatternDetails {
    ItemStack getPattern();

    IAEItemStack[] getInputs();

    IAEItemStack[] getCondensedInputs();

    IAEItemStack[] getCondensedOutputs();
}
