// Stand-in for Minecraft 1.7.10 Gui: textured drawing does nothing headless, text goes to the FontRenderer.
package net.minecraft.client.gui;

public class Gui {
    public void func_73729_b(int x, int y, int u, int v, int w, int h) {
    }

    public void func_73732_a(FontRenderer font, String s, int x, int y, int color) {
        font.func_78261_a(s, x - font.func_78256_a(s) / 2, y, color);
    }
}
