/*
 * Container for the processor unifier: the player inventory, then 18 tile slots in two rows. The
 * first row accepts only crafting storage blocks and the second only crafting unit blocks, checked
 * against two static block sets. These sets are filled from the AE definitions and the mod
 * registry when the class loads, so both must be ready before first use. Any slot change makes the
 * tile recompute on the server.
 */
package ru.bravazo.extraae.common.container;

import appeng.api.AEApi;
import appeng.container.AEBaseContainer;
import appeng.container.slot.SlotDisabled;
import appeng.container.slot.SlotNormal;
import appeng.container.slot.SlotPlayerHotBar;
import appeng.container.slot.SlotPlayerInv;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.extraae.common.tile.TileProcessorUnifier;

public class ContainerProcessorUnifier extends AEBaseContainer {

	private final TileProcessorUnifier tile;

	public TileProcessorUnifier getTile() {
		return tile;
	}

	private final HashSet<Integer> locked = new HashSet<>();
	/**
	 * The unit set holds the AE crafting unit and the mod's extra unit. The storage set holds the
	 * 1k to 64k AE crafting storages and the mod's extra storage.
	 */
	private static final Set<Block> craftingUnitBlocks = new HashSet<Block>();
	private static final Set<Block> craftingStorageBlocks = new HashSet<Block>();

	static {
		Invoke.server(() -> {
		});
		craftingUnitBlocks.add(AEApi.instance().definitions().blocks().craftingUnit().maybeBlock().get());
		craftingUnitBlocks.add(ExtraAE.getInstance().getRegistry().getBlockExtraCraftingUnit());
		craftingStorageBlocks.add(AEApi.instance().definitions().blocks().craftingStorage1k().maybeBlock().get());
		craftingStorageBlocks.add(AEApi.instance().definitions().blocks().craftingStorage4k().maybeBlock().get());
		craftingStorageBlocks.add(AEApi.instance().definitions().blocks().craftingStorage16k().maybeBlock().get());
		craftingStorageBlocks.add(AEApi.instance().definitions().blocks().craftingStorage64k().maybeBlock().get());
		craftingStorageBlocks.add(ExtraAE.getInstance().getRegistry().getBlockExtraCraftingStorage());
	}
	
	/**
	 * Null stacks and items that do not place a block return false; otherwise the check is
	 * membership of the placed block.
	 */
	public static boolean isCraftingUnit(ItemStack itemStack) {
		if (itemStack == null) return false;
		Item item = itemStack.func_77973_b();
		if (item instanceof ItemBlock) {
			Block block = ((ItemBlock) item).field_150939_a;
			return craftingUnitBlocks.contains(block);
		} else return false;
	}

	public static boolean isCraftingStorage(ItemStack itemStack) {
		if (itemStack == null) return false;
		Item item = itemStack.func_77973_b();
		if (item instanceof ItemBlock) {
			Block block = ((ItemBlock) item).field_150939_a;
			return craftingStorageBlocks.contains(block);
		} else return false;
	}

	public ContainerProcessorUnifier(InventoryPlayer ip, TileProcessorUnifier myTile) {
		super(ip, myTile, null);
		Invoke.server(() -> {
		});
		tile = myTile;
		bindPlayerInventory(ip, 14, 115);
		// Tile slots 0 to 17 go nine per row at y 44 and 84. For example, i=10 is at (32, 84).
		for (int i = 0; i < 18; i++) this.func_75146_a(new SlotNormal(tile, i, 14 + 18 * (i % 9), 44 + 40 * (i / 9)) {

			// First tile row takes crafting storages, second row takes crafting units
			@Override
			public boolean func_75214_a(ItemStack itemStack) {
				// 36 to 44 and 45 to 53 are the positions the two tile rows take after the 36
				// player slots bound earlier. Binding the player inventory after this loop would
				// shift them.
				if (this.field_75222_d > 35 && this.field_75222_d < 45) return isCraftingStorage(itemStack);
				if (this.field_75222_d > 44 && this.field_75222_d < 54) return isCraftingUnit(itemStack);
				return false;
			}
		});
	}

	@Override
	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer, int offsetX, int offsetY) {

		// Unlike the level maintainer binding, no 14-pixel indent is added here; the constructor
		// passes it as offsetX.
		for (int row = 0; row < 3; ++row) {
			for (int column = 0; column < 9; ++column) {
				if (locked.contains(column + row * 9 + 9))
					this.func_75146_a(new SlotDisabled(inventoryPlayer, column + row * 9 + 9, column * 18 + offsetX, offsetY + row * 18));
				else this.func_75146_a(new SlotPlayerInv(inventoryPlayer, column + row * 9 + 9, column * 18 + offsetX, offsetY + row * 18));
			}
		}

		for (int column = 0; column < 9; ++column) {
			if (locked.contains(column))
				this.func_75146_a(new SlotDisabled(inventoryPlayer, column, column * 18 + offsetX, 58 + offsetY));
			else this.func_75146_a(new SlotPlayerHotBar(inventoryPlayer, column, column * 18 + offsetX, 58 + offsetY));
		}
	}

	@Override
	public void onSlotChange(Slot slot) {
		Invoke.server(() -> {
			// The tile recomputes before the parent handles the change, and only on the server.
			tile.recompute();
		});
		super.onSlotChange(slot);
	}
}
