// Stand-in for Minecraft 1.7.10 ItemStack: item, size, damage and tag, with NBT save and load.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

import java.util.Objects;

public final class ItemStack {
    public int field_77994_a;
    private final Item item;
    private int damage;
    public NBTTagCompound field_77990_d;

    public ItemStack(Block block) { this(block, 1); }

    public ItemStack(Block block, int size) { this(block, size, 0); }

    public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int size) { this(item, size, 0); }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        field_77994_a = size;
        this.damage = Math.max(damage, 0);
    }

    public Item func_77973_b() { return item; }

    public int func_77960_j() { return damage; }

    public int func_77976_d() { return item.func_77639_j(); }

    /**
     * Looks only at the stack size limit, where Minecraft also counts a damaged stack of a
     * damageable item as not stackable.
     */
    public boolean func_77985_e() { return func_77976_d() > 1; }

    public ItemStack func_77946_l() {
        ItemStack s = new ItemStack(item, field_77994_a, damage);
        if (field_77990_d != null) s.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return s;
    }

    public ItemStack func_77979_a(int n) {
        ItemStack s = func_77946_l();
        s.field_77994_a = n;
        field_77994_a -= n;
        return s;
    }

    public boolean func_77969_a(ItemStack o) { return o != null && item == o.item && damage == o.damage; }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        return a == null ? b == null : b != null && a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a == null ? b == null : b != null && Objects.equals(a.field_77990_d, b.field_77990_d);
    }

    public boolean func_77942_o() { return field_77990_d != null; }

    public NBTTagCompound func_77978_p() { return field_77990_d; }

    public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(item));
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) damage);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d.func_74737_b());
        return tag;
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        Item item = Item.func_150899_d(tag.func_74765_d("id"));
        if (item == null) return null;
        ItemStack s = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
        if (tag.func_74764_b("tag")) s.field_77990_d = (NBTTagCompound) tag.func_74775_l("tag").func_74737_b();
        return s;
    }

    public String func_77977_a() { return item.func_77667_c(this); }

    /**
     * Always gives the item's name, where Minecraft first uses a custom name stored under
     * display.Name in the tag.
     */
    public String func_82833_r() { return item.func_77653_i(this); }

    @Override
    public String toString() { return field_77994_a + "x" + func_77977_a() + "@" + damage; }
}
