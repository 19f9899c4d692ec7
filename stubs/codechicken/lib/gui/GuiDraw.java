// Stand-in for CodeChickenLib's GuiDraw: headless drawing, only the bound texture is remembered.
package codechicken.lib.gui;

public class GuiDraw {
    public static String texture;

    public static void changeTexture(String resource) { texture = resource; }

    /**
     * Draws nothing in this stub, unlike CodeChickenLib, which draws the rectangle.
     */
    public static void drawTexturedModalRect(int x, int y, int u, int v, int w, int h) {}
}
