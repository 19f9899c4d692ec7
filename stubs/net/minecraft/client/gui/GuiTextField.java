// Stand-in for Minecraft 1.7.10 GuiTextField: a one-line text box, drawn as text.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    private final FontRenderer font;
    private final int x, y, h;
    private String text = "";

    public GuiTextField(FontRenderer font, int x, int y, int w, int h) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.h = h;
    }

    /**
     * Always empty, since this stub has no way to set or type text.
     */
    public String func_146179_b() { return text; }

    public void func_146194_f() { font.func_78261_a(text, x + 4, y + (h - 8) / 2, 14737632); }
}
