// Stand-in for Minecraft 1.7.10 GuiButton: a clickable area with a label.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_146120_f, field_146121_g, field_146128_h, field_146129_i, field_146127_k;
    public String field_146126_j;
    public boolean field_146124_l = true, field_146125_m = true;
    protected boolean field_146123_n;

    public GuiButton(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int w, int h, String text) {
        field_146127_k = id;
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = w;
        field_146121_g = h;
        field_146126_j = text;
    }

    private boolean over(int mx, int my) {
        return mx >= field_146128_h && my >= field_146129_i && mx < field_146128_h + field_146120_f && my < field_146129_i + field_146121_g;
    }

    public void func_146112_a(Minecraft mc, int mx, int my) {
        if (!field_146125_m) return;
        field_146123_n = over(mx, my);
        func_146119_b(mc, mx, my);
        // The label colour is always 14737632 here; Minecraft uses 10526880 for a disabled button
        // and 16777120 for a hovered one.
        func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, 14737632);
    }

    protected void func_146119_b(Minecraft mc, int mx, int my) {
    }

    public void func_146118_a(int mx, int my) {
    }

    public boolean func_146116_c(Minecraft mc, int mx, int my) {
        return field_146124_l && field_146125_m && over(mx, my);
    }
}
