// Stand-in for AE2 Platform: the helpers ExtraAE and the AE stand-ins call.
package appeng.util;

import appeng.core.sync.GuiBridge;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public final class Platform {
    private Platform() {
    }

    // one process runs the game: its logic is the server's (the world is not remote)
    public static boolean isServer() {
        // Always true in this stub, unlike AE2, which checks the side the code runs on.
        return true;
    }

    public static void openGUI(EntityPlayer p, TileEntity tile, ForgeDirection side, GuiBridge type) {
        type.open(p, tile);
    }

    // puts a stack into an inventory (merging first, then empty slots); returns what did not fit
    public static ItemStack insert(IInventory inv, ItemStack s, boolean simulate) {
        if (s == null) return null;
        int left = s.field_77994_a;
        for (int pass = 0; pass < 2 && left > 0; pass++) {
            for (int i = 0; i < inv.func_70302_i_() && left > 0; i++) {
                ItemStack cur = inv.func_70301_a(i);
                int max = Math.min(inv.func_70297_j_(), s.func_77976_d());
                if (pass == 0 && cur != null && cur.func_77969_a(s) && ItemStack.func_77970_a(cur, s) && cur.field_77994_a < max) {
                    int n = Math.min(left, max - cur.field_77994_a);
                    left -= n;
                    if (!simulate) {
                        ItemStack c = cur.func_77946_l();
                        c.field_77994_a += n;
                        inv.func_70299_a(i, c);
                    }
                } else if (pass == 1 && cur == null && inv.func_94041_b(i, s)) {
                    int n = Math.min(left, max);
                    left -= n;
                    if (!simulate) {
                        ItemStack c = s.func_77946_l();
                        c.field_77994_a = n;
                        inv.func_70299_a(i, c);
                    }
                }
            }
        }
        if (left <= 0) return null;
        ItemStack r = s.func_77946_l();
        r.field_77994_a = left;
        return r;
    }
}
