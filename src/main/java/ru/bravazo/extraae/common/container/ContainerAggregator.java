/*
 * Slot layout for the aggregator machine: the player inventory, then three input slots, one result
 * slot and one upgrade slot.
 */
package ru.bravazo.extraae.common.container;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.extraae.common.container.slot.SlotMechanismUpgrade;
import ru.bravazo.extraae.common.tile.machine.TileEntityAggregator;
import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.ticglib.api.common.inventory.container.slot.SlotRestrictive;
import ru.bravazo.ticglib.api.common.inventory.container.slot.SlotResult;

public class ContainerAggregator extends BaseContainer<TileEntityAggregator> {

	public ContainerAggregator(EntityPlayer player, TileEntityAggregator tileEntity) {
		super(player, tileEntity);
		bindPlayerInventory(player.field_71071_by, 14, 91, 149);
		// The inputs are tile slots 0 to 2, placed 20 pixels apart in one row at x 34, 54 and 74,
		// y 35.
		for(int i = 0; i < 3; i++) this.addSpecialSlot(new SlotRestrictive(tileEntity, i, 34 + i * 20, 35));
		this.addSpecialSlot(new SlotResult(tileEntity, 3, 134, 35));
		this.addSpecialSlot(new SlotMechanismUpgrade(tileEntity, 4, 162, 35));
	}
}
