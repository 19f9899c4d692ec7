/*
 * Slot layout for the energizer: the player inventory, then a crystal input (tile slot 0), a
 * result slot (1) and an upgrade slot (2).
 */
package ru.bravazo.extraae.common.container;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.extraae.common.container.slot.SlotItemCrystal;
import ru.bravazo.extraae.common.container.slot.SlotMechanismUpgrade;
import ru.bravazo.extraae.common.tile.machine.TileEntityEnergizer;
import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.ticglib.api.common.inventory.container.slot.SlotResult;

public class ContainerEnergizer extends BaseContainer<TileEntityEnergizer> {

	public ContainerEnergizer(EntityPlayer player, TileEntityEnergizer tileEntity) {
		super(player, tileEntity);
		bindPlayerInventory(player.field_71071_by, 14, 91, 149);
		// All three machine slots share y 35, spaced left to right at x 54, 114 and 152.
		this.addSpecialSlot(new SlotItemCrystal(tileEntity, 0, 54, 35));
		this.addSpecialSlot(new SlotResult(tileEntity, 1, 114, 35));
		this.addSpecialSlot(new SlotMechanismUpgrade(tileEntity, 2, 152, 35));
	}
}
