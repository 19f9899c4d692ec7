// Stand-in for Minecraft 1.7.10 TileEntity: position, world link, NBT save/load and the tick hook.
package net.minecraft.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import java.util.Map;

public class TileEntity {
    public World field_145850_b;
    public int field_145851_c, field_145848_d, field_145849_e;
    protected boolean field_145846_f;

    public void func_145839_a(NBTTagCompound tag) {
        field_145851_c = tag.func_74762_e("x");
        field_145848_d = tag.func_74762_e("y");
        field_145849_e = tag.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound tag) {
        // A class with no registered name gets no id here, where Minecraft throws instead.
        for (Map.Entry<String, Class<? extends TileEntity>> e : GameRegistry.tiles.entrySet())
            if (e.getValue() == getClass()) tag.func_74778_a("id", e.getKey());
        tag.func_74768_a("x", field_145851_c);
        tag.func_74768_a("y", field_145848_d);
        tag.func_74768_a("z", field_145849_e);
    }

    public static TileEntity func_145827_c(NBTTagCompound tag) {
        Class<? extends TileEntity> c = GameRegistry.tiles.get(tag.func_74779_i("id"));
        if (c == null) return null;
        try {
            TileEntity t = c.getConstructor().newInstance();
            t.func_145839_a(tag);
            return t;
        } catch (ReflectiveOperationException e) {
            // A class that cannot be built throws here, while Minecraft logs the failure and gives
            // null.
            throw new RuntimeException(e);
        }
    }

    public void func_145845_h() {
    }

    public void func_145834_a(World world) { field_145850_b = world; }

    public boolean func_145830_o() { return field_145850_b != null; }

    public int func_145832_p() { return field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e); }

    public Block func_145838_q() { return field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e); }

    public void func_70296_d() {
    }

    public boolean func_145837_r() { return field_145846_f; }

    public void func_145843_s() { field_145846_f = true; }

    public void func_145829_t() { field_145846_f = false; }
}
