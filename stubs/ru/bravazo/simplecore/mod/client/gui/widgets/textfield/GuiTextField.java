// Stand-in for SimpleCore GuiTextField: a one-line text box holding text, cursor and focus; drawing goes to the font renderer.
package ru.bravazo.simplecore.mod.client.gui.widgets.textfield;

import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.input.Keyboard;

public class GuiTextField {
    private final FontRenderer font;
    private final int x, y, width, height;
    private String text = "";
    private int maxLength = 32;
    private int cursor;
    private boolean focused;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setMaxStringLength(int length) {
        maxLength = length;
        if (text.length() > length) setText(text);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = this.text.length();
    }

    // Inserts at the cursor, cut to the free length.
    public void writeText(String s) {
        s = s.substring(0, Math.min(s.length(), Math.max(0, maxLength - text.length())));
        text = text.substring(0, cursor) + s + text.substring(cursor);
        cursor += s.length();
    }

    public boolean isFocused() {
        return focused;
    }

    public boolean textboxKeyTyped(char c, int key) {
        if (!focused) return false;
        if (key == Keyboard.KEY_BACK) {
            if (cursor > 0) text = text.substring(0, cursor - 1) + text.substring(cursor--);
        } else if (key == Keyboard.KEY_DELETE) {
            if (cursor < text.length()) text = text.substring(0, cursor) + text.substring(cursor + 1);
        } else if (key == Keyboard.KEY_LEFT) cursor = Math.max(0, cursor - 1);
        else if (key == Keyboard.KEY_RIGHT) cursor = Math.min(text.length(), cursor + 1);
        else if (c >= ' ' && c != 127 && c != '\u00a7') writeText(String.valueOf(c));
        else return false;
        return true;
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void drawTextBox() {
        drawBackground();
        font.func_78276_b(text, x + 4, y + (height - 8) / 2, focused ? 0xE0E0E0 : 0x707070);
    }

    protected void drawBackground() {
    }
}
