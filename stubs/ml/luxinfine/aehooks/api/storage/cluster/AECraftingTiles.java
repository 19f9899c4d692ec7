// Stand-in for LuxinFine AEHooks AECraftingTiles: tile classes (besides AE's own) that count as crafting CPU tiles.
package ml.luxinfine.aehooks.api.storage.cluster;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

public final class AECraftingTiles {
    private static final List<Class<? extends TileEntity>> TILES = new ArrayList<>();

    private AECraftingTiles() {
    }

    public static void registerCraftingTile(Class<? extends TileEntity> c) {
        if (!TILES.contains(c)) TILES.add(c);
    }

    public static boolean isRegistered(Class<?> c) {
        for (Class<? extends TileEntity> t : TILES) if (t.isAssignableFrom(c)) return true;
        return false;
    }
}
