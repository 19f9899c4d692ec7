// Stand-in for AE2 AEItemStack: an item kind with a long amount; equal when the kind is equal (like AE).
package appeng.util.item;

import appeng.api.storage.data.IAEItemStack;

import java.util.Objects;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class AEItemStack implements IAEItemStack {
    private final ItemStack def;
    private long stackSize;
    private long countRequestable;
    private boolean craftable;

    private AEItemStack(ItemStack is, long size) {
        def = is.func_77946_l();
        def.field_77994_a = 1;
        stackSize = size;
    }

    public static AEItemStack create(ItemStack is) {
        return is == null || is.func_77973_b() == null ? null : new AEItemStack(is, is.field_77994_a);
    }

    @Override
    public ItemStack getItemStack() {
        ItemStack s = def.func_77946_l();
        s.field_77994_a = (int) Math.min(Integer.MAX_VALUE, stackSize);
        return s;
    }

    @Override
    public Item getItem() {
        return def.func_77973_b();
    }

    @Override
    public boolean isSameType(ItemStack is) {
        return is != null && is.func_77973_b() == getItem() && is.func_77960_j() == def.func_77960_j() && Objects.equals(is.func_77978_p(), def.func_77978_p());
    }

    @Override
    public long getStackSize() {
        return stackSize;
    }

    @Override
    public IAEItemStack setStackSize(long size) {
        stackSize = size;
        return this;
    }

    @Override
    public long getCountRequestable() {
        return countRequestable;
    }

    @Override
    public IAEItemStack setCountRequestable(long size) {
        countRequestable = size;
        return this;
    }

    @Override
    public boolean isCraftable() {
        return craftable;
    }

    @Override
    public IAEItemStack setCraftable(boolean c) {
        craftable = c;
        return this;
    }

    @Override
    public void add(IAEItemStack o) {
        if (o == null) return;
        stackSize += o.getStackSize();
        countRequestable += o.getCountRequestable();
        craftable |= o.isCraftable();
    }

    @Override
    public void incStackSize(long n) {
        stackSize += n;
    }

    @Override
    public void decStackSize(long n) {
        stackSize -= n;
    }

    @Override
    public IAEItemStack copy() {
        AEItemStack c = new AEItemStack(def, stackSize);
        c.countRequestable = countRequestable;
        c.craftable = craftable;
        return c;
    }

    @Override
    public boolean equals(Object o) {
        // Only another AEItemStack can match in this stub, whereas AE2's AEItemStack also compares
        // equal to a plain ItemStack of the same kind.
        return o instanceof AEItemStack && isSameType(((AEItemStack) o).def);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(getItem()) * 31 + def.func_77960_j();
    }

    @Override
    public String toString() {
        return stackSize + "x" + def;
    }
}
