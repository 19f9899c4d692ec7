// Stand-in for AE2 InvOperation: what changed in an inventory.
package appeng.tile.inventory;

public enum InvOperation { markDirty, setInventorySlotContents, decreaseStackSize }
