// Stand-in for AE2 AppEngInternalAEInventory: slots holding AE stacks (amounts beyond a stack), e.g. interface config.
package appeng.tile.inventory;

import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class AppEngInternalAEInventory implements IInventory {
    private final IAEAppEngInventory te;
    private final IAEItemStack[] inv;

    public AppEngInternalAEInventory(IAEAppEngInventory te, int size) {
        this.te = te;
        inv = new IAEItemStack[size];
    }

    public IAEItemStack getAEStackInSlot(int i) {
        return inv[i];
    }

    @Override
    public int func_70302_i_() {
        return inv.length;
    }

    @Override
    public ItemStack func_70301_a(int i) {
        return inv[i] == null ? null : inv[i].getItemStack();
    }

    @Override
    public ItemStack func_70298_a(int slot, int qty) {
        if (inv[slot] == null) return null;
        ItemStack old = func_70301_a(slot);
        long left = inv[slot].getStackSize() - qty;
        ItemStack split = func_70301_a(slot);
        split.field_77994_a = (int) Math.min(qty, inv[slot].getStackSize());
        if (left <= 0) inv[slot] = null;
        else inv[slot].setStackSize(left);
        changed(slot, InvOperation.decreaseStackSize, old, func_70301_a(slot));
        return split;
    }

    @Override
    public ItemStack func_70304_b(int i) {
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack s) {
        ItemStack old = func_70301_a(slot);
        inv[slot] = AEItemStack.create(s);
        changed(slot, InvOperation.setInventorySlotContents, old, s);
    }

    private void changed(int slot, InvOperation op, ItemStack removed, ItemStack added) {
        if (te != null) {
            te.onChangeInventory(this, slot, op, removed, added);
            te.saveChanges();
        }
    }

    @Override
    public String func_145825_b() {
        return "appeng-internal-ae";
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
            inv[i].getItemStack().func_77955_b(it);
            it.func_74772_a("Cnt", inv[i].getStackSize());
            c.func_74782_a("#" + i, it);
        }
        data.func_74782_a(name, c);
    }

    public void readFromNBT(NBTTagCompound data, String name) {
        NBTTagCompound c = data.func_74775_l(name);
        for (int i = 0; i < inv.length; i++) {
            NBTTagCompound it = c.func_74764_b("#" + i) ? c.func_74775_l("#" + i) : null;
            inv[i] = it == null ? null : AEItemStack.create(ItemStack.func_77949_a(it));
            if (inv[i] != null) inv[i].setStackSize(it.func_74763_f("Cnt"));
        }
    }
}
