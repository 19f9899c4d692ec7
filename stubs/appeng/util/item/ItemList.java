// Stand-in for AE2 ItemList: item stacks merged by kind, in insertion order.
package appeng.util.item;

import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ItemList implements IItemList<IAEItemStack> {
    private final Map<IAEItemStack, IAEItemStack> records = new LinkedHashMap<>();

    @Override
    public void add(IAEItemStack option) {
        if (option == null) return;
        IAEItemStack st = records.get(option);
        if (st != null) st.add(option);
        else put(option.copy());
    }

    @Override
    public void addStorage(IAEItemStack option) {
        if (option == null) return;
        IAEItemStack st = records.get(option);
        if (st != null) st.incStackSize(option.getStackSize());
        else put(option.copy().setCountRequestable(0).setCraftable(false));
    }

    @Override
    public void addRequestable(IAEItemStack option) {
        if (option == null) return;
        IAEItemStack st = records.get(option);
        if (st != null) st.setCountRequestable(st.getCountRequestable() + option.getCountRequestable());
        else put(option.copy().setStackSize(0).setCraftable(false));
    }

    private void put(IAEItemStack c) {
        records.put(c, c);
    }

    @Override
    public IAEItemStack findPrecise(IAEItemStack what) {
        return what == null ? null : records.get(what);
    }

    @Override
    public int size() {
        return records.size();
    }

    @Override
    public Iterator<IAEItemStack> iterator() {
        // Every record is returned here, including one with zero stored, zero requestable and not
        // craftable, whereas AE2's list iterator skips such empty records.
        return records.values().iterator();
    }
}
