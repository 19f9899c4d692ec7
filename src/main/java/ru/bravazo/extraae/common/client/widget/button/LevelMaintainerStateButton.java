/*
 * A 13 by 13 toggle button drawn from the level maintainer texture, with one on/off flag set from
 * outside. The flag only chooses which texture cell is drawn when the mouse is not over the
 * button.
 */
package ru.bravazo.extraae.common.client.widget.button;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

import ru.bravazo.extraae.common.client.gui.GuiLevelMaintainer;

public class LevelMaintainerStateButton extends GuiButton {

    public void setState(boolean state) {
        this.state = state;
    }

    private boolean state = false;


    public LevelMaintainerStateButton(int id, int x, int y, String text) {
        super(id, x, y, text);
        field_146120_f = 13;
        field_146121_g = 13;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        // When field_146125_m is false nothing is drawn and the hover flag is not updated.
        if (!field_146125_m) return;

        mc.field_71446_o.func_110577_a(GuiLevelMaintainer.GUI_TEXTURE);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        // The hover test treats field_146128_h/field_146129_i as the top-left corner and
        // field_146120_f/field_146121_g as the extent, with the right and bottom edges excluded.
        field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;

        if (field_146123_n) {
            func_73729_b(this.field_146128_h, this.field_146129_i, 243, 0, 13, 13);
        } else func_73729_b(this.field_146128_h, this.field_146129_i, 217 + (state ? 0 : 13), 0, 13, 13);

        func_146119_b(mc, mouseX, mouseY);
    }
}
