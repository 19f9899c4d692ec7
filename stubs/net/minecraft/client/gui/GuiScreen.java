// Stand-in for Minecraft 1.7.10 GuiScreen: buttons, mouse and key dispatch, headless drawing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import java.util.ArrayList;
import java.util.List;

public class GuiScreen extends Gui {
    protected static RenderItem field_146296_j = new RenderItem();
    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;
    private GuiButton selected;

    public void func_146280_a(Minecraft mc, int w, int h) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = w;
        field_146295_m = h;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mx, int my, float partialTicks) {
        for (GuiButton b : field_146292_n) b.func_146112_a(field_146297_k, mx, my);
    }

    protected void func_73869_a(char c, int key) {
        if (key == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
    }

    protected void func_73864_a(int mx, int my, int button) {
        if (button == 0) for (GuiButton b : new ArrayList<>(field_146292_n))
            if (b.func_146116_c(field_146297_k, mx, my)) {
                selected = b;
                // No press sound plays here; Minecraft plays the button's click sound before
                // actionPerformed.
                func_146284_a(b);
            }
    }

    protected void func_146286_b(int mx, int my, int button) {
        if (selected != null && button == 0) {
            selected.func_146118_a(mx, my);
            selected = null;
        }
    }

    protected void func_146284_a(GuiButton button) {
    }

    public void func_146281_b() {
    }

    // handleInput: the queued mouse and key events of the Mouse and Keyboard stand-ins
    public void func_146269_k() {
        while (Mouse.next())
            if (Mouse.getEventButtonState()) func_73864_a(Mouse.getEventX(), Mouse.getEventY(), Mouse.getEventButton());
            else func_146286_b(Mouse.getEventX(), Mouse.getEventY(), Mouse.getEventButton());
        while (Keyboard.next()) if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    protected void func_146283_a(List<String> lines, int x, int y) {
        drawHoveringText(lines, x, y, field_146289_q);
    }

    protected void drawHoveringText(List<String> lines, int x, int y, FontRenderer font) {
        for (int i = 0; i < lines.size(); i++) font.func_78261_a(lines.get(i), x + 12, y - 12 + i * 10, -1);
    }
}
