/*
 * Slot layout for the impulse centrifuge: the player inventory, then one restricted input (tile
 * slot 0), a result slot (1) and an upgrade slot (2).
 */
package ru.bravazo.extraae.common.container;

import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.extraae.common.container.slot.SlotMechanismUpgrade;
import ru.bravazo.extraae.common.tile.machine.TileEntityImpulseCentrifuge;
import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.ticglib.api.common.inventory.container.slot.SlotRestrictive;
import ru.bravazo.ticglib.api.common.inventory.container.slot.SlotResult;

public class ContainerImpulseCentrifuge extends BaseContainer<TileEntityImpulseCentrifuge> {

	public ContainerImpulseCentrifuge(EntityPlayer player, TileEntityImpulseCentrifuge tileEntity) {
		super(player, tileEntity);
		bindPlayerInventory(player.field_71071_by, 14, 91, 149);
		// The three machine slots share y 35 at x 54, 114 and 152, the same positions as the
		// energizer layout.
		this.addSpecialSlot(new SlotRestrictive(tileEntity, 0, 54, 35));
		this.addSpecialSlot(new SlotResult(tileEntity, 1, 114, 35));
		this.addSpecialSlot(new SlotMechanismUpgrade(tileEntity, 2, 152, 35));
	}
}
