/*
 * Accepts only items whose IUpgradeModule type is Upgrades.SPEED, with at most 8 in the slot.
 */
package ru.bravazo.extraae.common.container.slot;

import appeng.api.config.Upgrades;
import appeng.api.implementations.items.IUpgradeModule;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import ru.bravazo.ticglib.api.common.inventory.container.slot.SlotRestrictiveSpecial;

public class SlotMechanismUpgrade extends SlotRestrictiveSpecial {
    public SlotMechanismUpgrade(IInventory inv, int id, int x, int y) {
        super(inv, id, x, y);
    }

    /**
     * If func_77973_b returns null, the instanceof test is false and getType is never called. A
     * null stack itself throws NullPointerException.
     */
    public static boolean isSpeedUpgrade(ItemStack is) {
        return is.func_77973_b() instanceof IUpgradeModule && ((IUpgradeModule) is.func_77973_b()).getType(is) == Upgrades.SPEED;
    }

    protected boolean isItemStackValid(ItemStack itemStack) {
        return isSpeedUpgrade(itemStack);
    }

    @Override
    protected int slotStackLimit() {
        return 8;
    }
}
