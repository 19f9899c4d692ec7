// Stand-in for SimpleCore TileEntityUtils: only what ExtraAE calls.
package ru.bravazo.simplecore.api.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public final class TileEntityUtils {
    // The tile at the position when it is of the given class, else null.
    public static <T> T getTileEntity(World world, int x, int y, int z, Class<T> type) {
        TileEntity tile = world.func_147438_o(x, y, z);
        return type.isInstance(tile) ? type.cast(tile) : null;
    }
}
