/*
 * Slot layout for the etcher: the player inventory, then three restricted inputs, a result slot
 * and an upgrade slot.
 */
package ru.bravazo.extraae.common.container;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.extraae.common.container.slot.SlotMechanismUpgrade;
import ru.bravazo.extraae.common.tile.machine.TileEntityEtcher;
import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.ticglib.api.common.inventory.container.slot.SlotRestrictive;
import ru.bravazo.ticglib.api.common.inventory.container.slot.SlotResult;

public class ContainerEtcher extends BaseContainer<TileEntityEtcher> {

	public ContainerEtcher(EntityPlayer player, TileEntityEtcher tileEntity) {
		super(player, tileEntity);
		bindPlayerInventory(player.field_71071_by, 14, 91, 149);
		// Inputs 0 and 2 sit above and below each other at x 43 (y 17 and 53). Input 1 is between
		// them vertically at x 66, y 35, the same row as the result and upgrade slots.
		this.addSpecialSlot(new SlotRestrictive(tileEntity, 0, 43, 17));
		this.addSpecialSlot(new SlotRestrictive(tileEntity, 1, 66, 35));
		this.addSpecialSlot(new SlotRestrictive(tileEntity, 2, 43, 53));
		this.addSpecialSlot(new SlotResult(tileEntity, 3, 124, 35));
		this.addSpecialSlot(new SlotMechanismUpgrade(tileEntity, 4, 157, 35));
	}
}
