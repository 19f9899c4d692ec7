/*
 * Restricts what this slot accepts by asking the ContainerFastMolecularAssembler given at
 * construction, so the acceptance rule lives in that container.
 */
package ru.bravazo.extraae.common.container.slot;

import appeng.container.slot.AppEngSlot;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import ru.bravazo.extraae.common.container.ContainerFastMolecularAssembler;

public class SlotFastMolecularAssemblerPattern extends AppEngSlot {

    private final ContainerFastMolecularAssembler mac;

    public SlotFastMolecularAssemblerPattern(ContainerFastMolecularAssembler mac, IInventory inventory, int slotIndex, int x, int y) {
        super(inventory, slotIndex, x, y);
        this.mac = mac;
    }

    /**
     * Passes this slot's own index along with the stack, so the container can apply a different
     * rule to each slot.
     */
    public boolean func_75214_a(ItemStack itemStack) {
        return this.mac.isValidItemForSlot(this.getSlotIndex(), itemStack);
    }
}
