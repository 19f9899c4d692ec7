// Stand-in for Minecraft 1.7.10 MathHelper: only what ExtraAE calls.
package net.minecraft.util;

public class MathHelper {
    public static int func_76128_c(double v) {
        return (int) Math.floor(v);
    }

    public static int func_76125_a(int v, int min, int max) {
        return v < min ? min : Math.min(v, max);
    }
}
