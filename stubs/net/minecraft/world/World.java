// Stand-in for Minecraft 1.7.10 World: stores blocks, metadata, tiles, entities and redstone power per position, and ticks tiles.
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import java.util.*;

public class World implements IBlockAccess {
    private record Pos(int x, int y, int z) {}

    public boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<TileEntity> field_147482_g = new ArrayList<>();
    private final Map<Pos, Block> blocks = new HashMap<>();
    private final Map<Pos, Integer> metas = new HashMap<>(), power = new HashMap<>();
    private final Map<Pos, TileEntity> tiles = new HashMap<>();
    private long time;

    public Block func_147439_a(int x, int y, int z) { return blocks.getOrDefault(new Pos(x, y, z), Blocks.field_150350_a); }

    public int func_72805_g(int x, int y, int z) { return metas.getOrDefault(new Pos(x, y, z), 0); }

    public TileEntity func_147438_o(int x, int y, int z) { return tiles.get(new Pos(x, y, z)); }

    public boolean func_147437_c(int x, int y, int z) { return func_147439_a(x, y, z) == Blocks.field_150350_a; }

    public boolean func_147468_f(int x, int y, int z) { return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3); }

    // setBlock: the old block's breakBlock runs (its tile still present), then its tile goes, then the new block is added with its tile
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        Pos p = new Pos(x, y, z);
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (old == block && oldMeta == meta) return false;
        metas.put(p, meta);
        if (old != block) {
            if (old != Blocks.field_150350_a) old.func_149749_a(this, x, y, z, old, oldMeta);
            func_147475_p(x, y, z);
            if (block == Blocks.field_150350_a) {
                blocks.remove(p);
                metas.remove(p);
            } else blocks.put(p, block);
            block.func_149726_b(this, x, y, z);
            if (block.hasTileEntity(meta) && func_147438_o(x, y, z) == null) func_147455_a(x, y, z, block.createTileEntity(this, meta));
        }
        // Only flag 1 is read, so Minecraft's flag 2 (send the change to clients) has no effect
        // here.
        if ((flags & 1) != 0) func_147459_d(x, y, z, block);
        return true;
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        if (func_147437_c(x, y, z)) return false;
        metas.put(new Pos(x, y, z), meta);
        if ((flags & 1) != 0) func_147459_d(x, y, z, func_147439_a(x, y, z));
        return true;
    }

    // destroyBlock: drops the block as item entities when asked, then sets air
    public boolean func_147480_a(int x, int y, int z, boolean drop) {
        if (drop && !func_147437_c(x, y, z)) func_147439_a(x, y, z).func_149697_b(this, x, y, z, func_72805_g(x, y, z), 0);
        return func_147468_f(x, y, z);
    }

    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        if (tile == null) return;
        func_147475_p(x, y, z);
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tile.func_145829_t();
        tiles.put(new Pos(x, y, z), tile);
        field_147482_g.add(tile);
    }

    public void func_147475_p(int x, int y, int z) {
        TileEntity t = tiles.remove(new Pos(x, y, z));
        if (t != null) {
            t.func_145843_s();
            field_147482_g.remove(t);
        }
    }

    public void func_147459_d(int x, int y, int z, Block changed) {
        for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
            func_147439_a(x + d.offsetX, y + d.offsetY, z + d.offsetZ).func_149695_a(this, x + d.offsetX, y + d.offsetY, z + d.offsetZ, changed);
    }

    /**
     * This always adds the entity and returns true, whereas Minecraft can refuse it, for example
     * when its chunk is not loaded.
     */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        return field_72996_f.add(entity);
    }

    // one world tick: time advances and every valid tile updates
    public void func_72835_b() {
        time++;
        for (TileEntity t : new ArrayList<>(field_147482_g)) if (!t.func_145837_r() && t.func_145830_o()) t.func_145845_h();
    }

    public long func_82737_E() { return time; }

    // redstone: the level a position is given from outside (0 = none); the block there is told of the change
    public void setPower(int x, int y, int z, int level) {
        power.put(new Pos(x, y, z), level);
        func_147439_a(x, y, z).func_149695_a(this, x, y, z, Blocks.field_150350_a);
    }

    /**
     * Returns the level stored by setPower at this position, whereas Minecraft takes the strongest
     * power given by the six neighbours.
     */
    public int func_94577_B(int x, int y, int z) { return power.getOrDefault(new Pos(x, y, z), 0); }

    /**
     * Only this position's stored level counts here, whereas Minecraft checks the power coming
     * from each of the six neighbours.
     */
    public boolean func_72864_z(int x, int y, int z) { return func_94577_B(x, y, z) > 0; }
}
