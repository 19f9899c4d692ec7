// Stand-in for AE2 AppEngInternalInventory: a plain slot inventory that tells its owner of every change.
package appeng.tile.inventory;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class AppEngInternalInventory implements IInventory, Iterable<ItemStack> {
    private final IAEAppEngInventory te;
    private final ItemStack[] inv;

    public AppEngInternalInventory(IAEAppEngInventory inventory, int size) {
        te = inventory;
        inv = new ItemStack[size];
    }

    @Override
    public int func_70302_i_() {
        return inv.length;
    }

    @Override
    public ItemStack func_70301_a(int i) {
        return inv[i];
    }

    @Override
    public ItemStack func_70298_a(int slot, int qty) {
        ItemStack cur = inv[slot];
        if (cur == null) return null;
        ItemStack split;
        if (cur.field_77994_a <= qty) {
            split = cur;
            inv[slot] = null;
        } else {
            split = cur.func_77946_l();
            split.field_77994_a = qty;
            cur.field_77994_a -= qty;
        }
        changed(slot, InvOperation.decreaseStackSize, split, null);
        return split;
    }

    @Override
    public ItemStack func_70304_b(int i) {
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack newItemStack) {
        ItemStack old = inv[slot];
        inv[slot] = newItemStack;
        changed(slot, InvOperation.setInventorySlotContents, old, newItemStack);
    }

    private void changed(int slot, InvOperation op, ItemStack removed, ItemStack added) {
        if (te != null) {
            te.onChangeInventory(this, slot, op, removed, added);
            te.saveChanges();
        }
    }

    @Override
    public String func_145825_b() {
        return "appeng-internal";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
        markDirty(-1);
    }

    // a stack changed in place: AppEngSlot names its slot
    public void markDirty(int slot) {
        if (te != null) te.onChangeInventory(this, slot, InvOperation.markDirty, null, null);
    }

    @Override
    public boolean func_70300_a(EntityPlayer p) {
        return true;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int i, ItemStack s) {
        return true;
    }

    public void writeToNBT(NBTTagCompound data, String name) {
        NBTTagCompound c = new NBTTagCompound();
        for (int i = 0; i < inv.length; i++) {
            if (inv[i] == null) continue;
            NBTTagCompound it = new NBTTagCompound();
            inv[i].func_77955_b(it);
            c.func_74782_a("#" + i, it);
        }
        data.func_74782_a(name, c);
    }

    public void readFromNBT(NBTTagCompound data, String name) {
        NBTTagCompound c = data.func_74775_l(name);
        for (int i = 0; i < inv.length; i++)
            inv[i] = c.func_74764_b("#" + i) ? ItemStack.func_77949_a(c.func_74775_l("#" + i)) : null;
    }

    @Override
    public Iterator<ItemStack> iterator() {
        return Arrays.asList(inv).iterator();
    }
}
