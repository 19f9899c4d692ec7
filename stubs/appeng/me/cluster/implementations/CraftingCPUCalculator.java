// Stand-in for AE2 CraftingCPUCalculator: finds the crafting tiles that form one CPU with a tile.
package appeng.me.cluster.implementations;

import appeng.tile.crafting.TileCraftingStorageTile;
import appeng.tile.crafting.TileCraftingTile;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ml.luxinfine.aehooks.api.storage.cluster.AECraftingTiles;
import ml.luxinfine.aehooks.api.storage.cluster.AECustomCraftingTile;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class CraftingCPUCalculator {
    private final TileCraftingTile tile;

    public CraftingCPUCalculator(TileCraftingTile t) {
        tile = t;
    }

    // AE's own crafting tiles, and classes registered with AECraftingTiles, once on a grid
    public static boolean isValidTile(TileEntity te) {
        if (!(te instanceof TileCraftingTile)) return false;
        boolean known = te.getClass() == TileCraftingTile.class || te.getClass() == TileCraftingStorageTile.class || AECraftingTiles.isRegistered(te.getClass());
        return known && ((TileCraftingTile) te).getProxy().isReady();
    }

    // a custom core tile is a CPU by itself
    static boolean alone(TileCraftingTile t) {
        return t instanceof AECustomCraftingTile && t.isCoreBlock();
    }

    // the valid crafting tiles reached from this one through touching valid crafting tiles
    public List<TileCraftingTile> calculate() {
        // Any touching shape counts as one CPU here; AE2 forms a CPU only from a solid cuboid of
        // crafting blocks.
        Set<TileCraftingTile> seen = new LinkedHashSet<>();
        if (!isValidTile(tile)) return new ArrayList<>(seen);
        seen.add(tile);
        if (alone(tile)) return new ArrayList<>(seen);
        Deque<TileCraftingTile> todo = new ArrayDeque<>(seen);
        while (!todo.isEmpty()) {
            TileCraftingTile t = todo.poll();
            World w = t.field_145850_b;
            for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
                TileEntity o = w.func_147438_o(t.field_145851_c + d.offsetX, t.field_145848_d + d.offsetY, t.field_145849_e + d.offsetZ);
                if (isValidTile(o) && !alone((TileCraftingTile) o) && seen.add((TileCraftingTile) o)) todo.add((TileCraftingTile) o);
            }
        }
        return new ArrayList<>(seen);
    }
}
