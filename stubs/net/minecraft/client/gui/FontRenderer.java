// Stand-in for Minecraft 1.7.10 FontRenderer: 6 px per character, and every drawn string is recorded in `drawn`.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String s) {
        return s == null ? 0 : 6 * s.replaceAll("\u00a7.", "").length();
    }

    public int func_78276_b(String s, int x, int y, int color) {
        return func_85187_a(s, x, y, color, false);
    }

    public int func_78261_a(String s, int x, int y, int color) {
        return func_85187_a(s, x, y, color, true);
    }

    public int func_85187_a(String s, int x, int y, int color, boolean shadow) {
        drawn.add(s);
        return x + func_78256_a(s);
    }
}
