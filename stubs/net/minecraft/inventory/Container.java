// Stand-in for Minecraft 1.7.10 Container: slots over inventories, slot clicks, merging and the change scan.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public abstract class Container {
    public List<ItemStack> field_75153_a = new ArrayList<>();
    public List<Slot> field_75151_b = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(null);
        return slot;
    }

    // detectAndSendChanges: keeps the last seen copy of each slot (one process, nothing to send)
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(field_75153_a.get(i), now)) field_75153_a.set(i, now == null ? null : now.func_77946_l());
        }
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /**
     * Returns null here, whereas Minecraft's base version returns the stack in the given slot.
     */
    public ItemStack func_82846_b(EntityPlayer player, int slot) { return null; }

    public void func_75130_a(IInventory inv) { func_75142_b(); }

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        if (inv.func_70445_o() != null) {
            // The held stack goes back into the player's inventory here, where Minecraft drops it
            // into the world.
            inv.func_70441_a(inv.func_70445_o());
            inv.func_70437_b(null);
        }
    }

    // slotClick: mode 0 pick up/put down (button 0 whole stack, 1 half/one), 1 shift-click move, 2 swap with hotbar slot `button`
    public ItemStack func_75144_a(int id, int button, int mode, EntityPlayer player) {
        // Ids outside the slot list do nothing here, including the -999 that Minecraft uses for a
        // click outside the window to drop the held stack.
        if (id < 0 || id >= field_75151_b.size()) return null;
        InventoryPlayer inv = player.field_71071_by;
        Slot slot = field_75151_b.get(id);
        ItemStack in = slot.func_75211_c(), held = inv.func_70445_o(), ret = in == null ? null : in.func_77946_l();
        if (mode == 1) {
            ItemStack r = func_82846_b(player, id);
            if (r != null && slot.func_75211_c() != null && slot.func_75211_c().func_77973_b() == r.func_77973_b()) func_75144_a(id, button, 1, player);
            return r == null ? null : r.func_77946_l();
        }
        if (mode == 2) {
            ItemStack hot = inv.func_70301_a(button);
            if ((hot != null && !slot.func_75214_a(hot)) || (in != null && !slot.func_82869_a(player))) return null;
            inv.func_70299_a(button, in == null ? null : slot.func_75209_a(in.field_77994_a));
            slot.func_75215_d(hot);
            return ret;
        }
        // Other modes, such as Minecraft's middle-click clone, drop, drag and double-click, do
        // nothing here.
        if (mode != 0) return null;
        if (in == null) {
            if (held != null && slot.func_75214_a(held)) {
                slot.func_75215_d(held.func_77979_a(Math.min(button == 0 ? held.field_77994_a : 1, slot.func_75219_a())));
                if (held.field_77994_a == 0) inv.func_70437_b(null);
            }
        } else if (slot.func_82869_a(player)) {
            if (held == null) {
                ItemStack t = slot.func_75209_a(button == 0 ? in.field_77994_a : (in.field_77994_a + 1) / 2);
                inv.func_70437_b(t);
                if (slot.func_75211_c() != null && slot.func_75211_c().field_77994_a == 0) slot.func_75215_d(null);
                slot.func_82870_a(player, t);
            } else if (slot.func_75214_a(held)) {
                if (in.func_77969_a(held) && ItemStack.func_77970_a(in, held)) {
                    int n = Math.min(button == 0 ? held.field_77994_a : 1, Math.min(slot.func_75219_a(), held.func_77976_d()) - in.field_77994_a);
                    if (n > 0) {
                        held.field_77994_a -= n;
                        in.field_77994_a += n;
                        if (held.field_77994_a == 0) inv.func_70437_b(null);
                        slot.func_75218_e();
                    }
                } else if (held.field_77994_a <= slot.func_75219_a()) {
                    slot.func_75215_d(held);
                    inv.func_70437_b(in);
                }
            } else if (in.func_77969_a(held) && ItemStack.func_77970_a(in, held) && in.field_77994_a + held.field_77994_a <= held.func_77976_d()) {
                held.field_77994_a += in.field_77994_a;
                ItemStack t = slot.func_75209_a(in.field_77994_a);
                if (slot.func_75211_c() != null && slot.func_75211_c().field_77994_a == 0) slot.func_75215_d(null);
                slot.func_82870_a(player, t);
            }
        }
        return ret;
    }

    // mergeItemStack: moves the stack into slots [from, to), first onto equal stacks, then into empty slots
    protected boolean func_75135_a(ItemStack s, int from, int to, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && s.field_77994_a > 0; pass++)
            for (int k = 0; k < to - from && s.field_77994_a > 0; k++) {
                Slot slot = field_75151_b.get(reverse ? to - 1 - k : from + k);
                ItemStack t = slot.func_75211_c();
                int max = Math.min(s.func_77976_d(), slot.func_75219_a());
                if (pass == 0 && t != null && s.func_77985_e() && t.func_77969_a(s) && ItemStack.func_77970_a(s, t) && t.field_77994_a < max) {
                    int n = Math.min(s.field_77994_a, max - t.field_77994_a);
                    t.field_77994_a += n;
                    s.field_77994_a -= n;
                    slot.func_75218_e();
                    moved = true;
                } else if (pass == 1 && t == null && slot.func_75214_a(s)) {
                    slot.func_75215_d(s.func_77979_a(Math.min(s.field_77994_a, max)));
                    moved = true;
                }
            }
        return moved;
    }
}
