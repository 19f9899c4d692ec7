// Stand-in for Minecraft 1.7.10 NBTTagCompound: a real key/value store (numbers, strings and nested tags).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public byte func_74732_a() { return 10; }

    public NBTBase func_74737_b() {
        NBTTagCompound c = new NBTTagCompound();
        map.forEach((k, v) -> c.map.put(k, v instanceof NBTBase b ? b.func_74737_b() : v));
        return c;
    }

    private Number num(String k) { return map.get(k) instanceof Number n ? n : 0; }

    public void func_74774_a(String k, byte v) { map.put(k, v); }
    public byte func_74771_c(String k) { return num(k).byteValue(); }
    public void func_74777_a(String k, short v) { map.put(k, v); }
    public short func_74765_d(String k) { return num(k).shortValue(); }
    public void func_74768_a(String k, int v) { map.put(k, v); }
    public int func_74762_e(String k) { return num(k).intValue(); }
    public void func_74772_a(String k, long v) { map.put(k, v); }
    public long func_74763_f(String k) { return num(k).longValue(); }
    public void func_74780_a(String k, double v) { map.put(k, v); }
    public double func_74769_h(String k) { return num(k).doubleValue(); }
    public void func_74757_a(String k, boolean v) { map.put(k, (byte) (v ? 1 : 0)); }
    public boolean func_74767_n(String k) { return func_74771_c(k) != 0; }
    public void func_74778_a(String k, String v) { map.put(k, v); }
    public String func_74779_i(String k) { return map.get(k) instanceof String s ? s : ""; }
    public void func_74782_a(String k, NBTBase v) { map.put(k, v); }
    public NBTTagCompound func_74775_l(String k) { return map.get(k) instanceof NBTTagCompound c ? c : new NBTTagCompound(); }

    public NBTTagList func_150295_c(String k, int type) {
        return map.get(k) instanceof NBTTagList l && (l.func_74745_c() == 0 || l.func_150303_d() == type) ? l : new NBTTagList();
    }

    public boolean func_74764_b(String k) { return map.containsKey(k); }
    public void func_82580_o(String k) { map.remove(k); }
    public boolean func_82582_d() { return map.isEmpty(); }
    public Set<String> func_150296_c() { return map.keySet(); }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagCompound c && map.equals(c.map); }

    @Override
    public int hashCode() { return map.hashCode(); }

    /**
     * Prints Java map form {k=v}; Minecraft prints {k:v,} with a trailing comma.
     */
    @Override
    public String toString() { return map.toString(); }
}
