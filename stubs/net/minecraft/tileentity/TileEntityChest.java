// Stand-in for Minecraft 1.7.10 TileEntityChest: 27 slots that are saved in NBT.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class TileEntityChest extends TileEntity implements IInventory {
    private final ItemStack[] items = new ItemStack[27];

    public int func_70302_i_() { return 27; }

    public ItemStack func_70301_a(int i) { return items[i]; }

    public ItemStack func_70298_a(int i, int n) {
        ItemStack s = items[i];
        if (s == null || s.field_77994_a <= n) items[i] = null;
        return s == null || s.field_77994_a <= n ? s : s.func_77979_a(n);
    }

    public ItemStack func_70304_b(int i) {
        ItemStack s = items[i];
        items[i] = null;
        return s;
    }

    /**
     * Unlike Minecraft's chest, this neither clamps the stack to the inventory limit nor calls
     * markDirty.
     */
    public void func_70299_a(int i, ItemStack s) { items[i] = s; }

    public String func_145825_b() { return "container.chest"; }

    public boolean func_145818_k_() { return false; }

    public int func_70297_j_() { return 64; }

    /**
     * Always true here, whereas Minecraft's chest also requires the tile to still be in place and
     * the player to be within eight blocks.
     */
    public boolean func_70300_a(EntityPlayer p) { return true; }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int i, ItemStack s) { return true; }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        NBTTagList l = tag.func_150295_c("Items", 10);
        for (int i = 0; i < l.func_74745_c(); i++) items[l.func_150305_b(i).func_74771_c("Slot") & 255] = ItemStack.func_77949_a(l.func_150305_b(i));
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        NBTTagList l = new NBTTagList();
        for (int i = 0; i < 27; i++)
            if (items[i] != null) {
                NBTTagCompound t = items[i].func_77955_b(new NBTTagCompound());
                t.func_74774_a("Slot", (byte) i);
                l.func_74742_a(t);
            }
        tag.func_74782_a("Items", l);
    }
}
