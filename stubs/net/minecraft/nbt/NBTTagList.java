// Stand-in for Minecraft 1.7.10 NBTTagList: a real list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<>();

    public byte func_74732_a() { return 9; }

    public NBTBase func_74737_b() {
        NBTTagList l = new NBTTagList();
        list.forEach(t -> l.list.add(t.func_74737_b()));
        return l;
    }

    /**
     * Adds any tag, where Minecraft refuses one whose type differs from the list's element type.
     */
    public void func_74742_a(NBTBase tag) { list.add(tag); }

    public NBTTagCompound func_150305_b(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof NBTTagCompound c ? c : new NBTTagCompound();
    }

    public int func_74745_c() { return list.size(); }

    public int func_150303_d() { return list.isEmpty() ? 0 : list.get(0).func_74732_a(); }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagList l && list.equals(l.list); }

    @Override
    public int hashCode() { return list.hashCode(); }

    @Override
    public String toString() { return list.toString(); }
}
