// Stand-in for SimpleCore BlockCoreFacing: only the facing helper ExtraAE calls.
package ru.bravazo.simplecore.api.block;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;

public final class BlockCoreFacing {
    private static final int[] SIDES = {2, 5, 3, 4};

    // The side facing the placer, from its yaw: north 2, east 5, south 3, west 4.
    public static int getFacingFromEntity(EntityLivingBase entity) {
        return SIDES[MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3];
    }
}
