// Stand-in for Minecraft 1.7.10 ItemBlock: the item form of a block, which places it.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import java.util.List;

public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        field_150939_a = block;
        BLOCK_ITEMS.put(block, this);
    }

    @Override
    public String func_77658_a() { return field_150939_a.func_149739_a(); }

    @Override
    public String func_77667_c(ItemStack stack) { return field_150939_a.func_149739_a(); }

    @Override
    public CreativeTabs func_77640_w() { return field_150939_a.func_149708_J(); }

    @Override
    @SuppressWarnings("rawtypes")
    public void func_150895_a(Item item, CreativeTabs tab, List list) { field_150939_a.func_149666_a(item, tab, list); }

    @Override
    public IIcon func_77617_a(int damage) { return field_150939_a.func_149691_a(1, damage); }

    @Override
    public void func_94581_a(IIconRegister reg) {
    }

    // right-click with the block in hand on a face of (x, y, z): places it next to that face
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hx, float hy, float hz) {
        ForgeDirection d = ForgeDirection.getOrientation(side);
        x += d.offsetX;
        y += d.offsetY;
        z += d.offsetZ;
        // Only an air spot takes the block here, without Minecraft's checks on the player's edit
        // rights, the height limit or replaceable blocks such as tall grass.
        if (stack.field_77994_a == 0 || !world.func_147437_c(x, y, z)) return false;
        int meta = func_77647_b(stack.func_77960_j());
        if (!world.func_147465_d(x, y, z, field_150939_a, meta, 3)) return false;
        field_150939_a.func_149689_a(world, x, y, z, player, stack);
        stack.field_77994_a--;
        return true;
    }
}
