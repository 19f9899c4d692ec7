// Stand-in for Minecraft 1.7.10 GuiContainer: a screen over a container; clicks on slots become slot clicks.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import org.lwjgl.input.Keyboard;

public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176, field_147000_g = 166, field_147003_i, field_147009_r;
    public Container field_147002_h;
    private Slot hovered;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    // the screen's container becomes the player's open container (one process: both sides share it)
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (field_146297_k.field_71439_g != null) field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mx, int my, float partialTicks) {
        hovered = slotAt(mx, my);
        func_146976_a(partialTicks, mx, my);
        super.func_73863_a(mx, my, partialTicks);
        func_146979_b(mx, my);
    }

    protected abstract void func_146976_a(float partialTicks, int mx, int my);

    protected void func_146979_b(int mx, int my) {
    }

    private Slot slotAt(int mx, int my) {
        for (Slot s : field_147002_h.field_75151_b) {
            int x = mx - field_147003_i - s.field_75223_e, y = my - field_147009_r - s.field_75221_f;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) return s;
        }
        return null;
    }

    @Override
    protected void func_73864_a(int mx, int my, int button) {
        super.func_73864_a(mx, my, button);
        Slot s = slotAt(mx, my);
        // Only left shift counts here, and a click off every slot does nothing; Minecraft also
        // takes right shift and turns a click outside the window into a drop.
        if (s != null) func_146984_a(s, s.field_75222_d, button, Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) ? 1 : 0);
    }

    // handleMouseClick: the click reaches the container as the player's window click
    protected void func_146984_a(Slot slot, int id, int button, int mode) {
        field_147002_h.func_75144_a(id, button, mode, field_146297_k.field_71439_g);
    }

    @Override
    protected void func_73869_a(char c, int key) {
        // Escape and E are fixed here and hotbar keys are never checked; Minecraft reads the
        // inventory key from settings and then calls checkHotbarKeys.
        if (key == Keyboard.KEY_ESCAPE || key == Keyboard.KEY_E) field_146297_k.field_71439_g.func_71053_j();
    }

    // checkHotbarKeys: keys 1..9 over a slot swap it with that hotbar slot
    protected boolean func_146983_a(int key) {
        if (hovered == null || key < Keyboard.KEY_1 || key > Keyboard.KEY_9) return false;
        func_146984_a(hovered, hovered.field_75222_d, key - Keyboard.KEY_1, 2);
        return true;
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
    }
}
