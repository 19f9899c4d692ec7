/*
 * Accepts only items that match the input of a registered energizer recipe, up to 64 per slot. The
 * input list is static and shared by every instance, and it is filled from
 * ExtraAEAPI.energizerRecipes by whichever constructor first runs while the list is empty.
 */
package ru.bravazo.extraae.common.container.slot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import ru.bravazo.extraae.api.ExtraAEAPI;
import ru.bravazo.ticglib.api.common.inventory.container.slot.SlotRestrictiveSpecial;
import ru.bravazo.ticglib.api.common.inventory.utils.InventoryUtil;

public class SlotItemCrystal extends SlotRestrictiveSpecial {
    /**
     * Once filled, the list is never refreshed, so recipes added after that point are not
     * accepted.
     */
    private static final List<ItemStack> INPUTS = new ArrayList<>();

    public SlotItemCrystal(IInventory inv, int id, int x, int y) {
        super(inv, id, x, y);
        // Energizer recipe inputs are collected once, on first slot creation
        if (INPUTS.isEmpty()) {
            ExtraAEAPI.energizerRecipes.forEach(recipe -> {
                // Null recipes and recipes without an input are skipped. If every recipe is
                // skipped, INPUTS stays empty and the next constructor tries again.
                if (recipe != null && recipe.getInput() != null) INPUTS.add(recipe.getInput());
            });
        }
    }

    /**
     * Linear scan using InventoryUtil.isStackEqual. It returns false for every stack until some
     * slot has filled the list.
     */
    public static boolean isInput(ItemStack itemStack) {
        for (ItemStack input : INPUTS) {
            if (InventoryUtil.isStackEqual(itemStack, input)) return true;
        }
        return false;
    }

    @Override
    protected boolean isItemStackValid(ItemStack itemStack) {
        return isInput(itemStack);
    }

    @Override
    protected int slotStackLimit() {
        return 64;
    }
}
