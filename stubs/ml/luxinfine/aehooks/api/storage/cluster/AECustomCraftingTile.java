// Stand-in for LuxinFine AEHooks AECustomCraftingTile: a crafting tile that reports its own bytes and threads; a core one is a CPU by itself.
package ml.luxinfine.aehooks.api.storage.cluster;

import appeng.tile.crafting.TileCraftingTile;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class AECustomCraftingTile extends TileCraftingTile {
    public IInventory getInternalInventory() {
        return null;
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        IInventory inv = getInternalInventory();
        if (inv == null) return;
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack s = inv.func_70301_a(i);
            if (s == null) continue;
            NBTTagCompound t = new NBTTagCompound();
            s.func_77955_b(t);
            t.func_74768_a("Slot", i);
            list.func_74742_a(t);
        }
        data.func_74782_a("inv", list);
    }

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        IInventory inv = getInternalInventory();
        if (inv == null) return;
        for (int i = 0; i < inv.func_70302_i_(); i++) inv.func_70299_a(i, null);
        NBTTagList list = data.func_150295_c("inv", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound t = list.func_150305_b(i);
            inv.func_70299_a(t.func_74762_e("Slot"), ItemStack.func_77949_a(t));
        }
    }
}
