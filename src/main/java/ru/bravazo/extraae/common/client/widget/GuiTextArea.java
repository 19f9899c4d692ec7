package ru.bravazo.extraae.common.client.widget;

import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.input.Keyboard;

/**
 * A text area of up to `lines` lines of maxGuiLength characters each, the text wrapping from one
 * line to the next. With numbersOnly it takes digits only. Keys reach it only while it is focused;
 * a click inside focuses it, a click outside unfocuses it.
 */
public class GuiTextArea {
    private final FontRenderer fontRenderer;
    private final int x, y, width, height, lines;
    private final boolean numbersOnly;
    /**
     * With the default maxStringLength of 32, capacity stays 32 however many lines there are,
     * until setMaxStringLength raises it.
     */
    private int maxGuiLength = 32, maxStringLength = 32, cursor;
    private boolean focused;
    private String text = "";

    public GuiTextArea(FontRenderer fontRenderer, int x, int y, int width, int height, int lines, boolean numbersOnly) {
        this.fontRenderer = fontRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.lines = lines;
        this.numbersOnly = numbersOnly;
    }

    /**
     * Text is not rewrapped here; getText and drawing split it by the current value each time.
     */
    public void setMaxGuiLength(int maxGuiLength) {
        this.maxGuiLength = maxGuiLength;
    }

    public void setMaxStringLength(int maxStringLength) {
        this.maxStringLength = maxStringLength;
        // Rewriting the text drops whatever no longer fits the new limit and moves the cursor to
        // the end.
        writeText(text);
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }

    private int capacity() {
        // Multiplied as long so a large maxGuiLength times lines cannot overflow; for example 32
        // per line by 4 lines gives 128, and min with 32 gives 32.
        return (int) Math.min(maxStringLength, (long) maxGuiLength * lines);
    }

    private boolean accepts(char c) {
        // Character.isDigit also accepts non-ASCII digits; otherwise control characters below
        // space and DEL are refused.
        return numbersOnly ? Character.isDigit(c) : c >= ' ' && c != 127;
    }

    /**
     * Replaces the whole text; characters the area does not take and the part past the limit are
     * dropped. The cursor goes to the end.
     */
    public void writeText(String newText) {
        StringBuilder sb = new StringBuilder();
        for (char c : newText.toCharArray()) if (accepts(c) && sb.length() < capacity()) sb.append(c);
        text = sb.toString();
        cursor = text.length();
    }

    /**
     * One entry per line, empty past the end of the text.
     */
    public String[] getText() {
        String[] out = new String[lines];
        for (int i = 0; i < lines; i++) {
            // Clamped so substring never runs past the end: text of 40 with 32 per line and 3
            // lines gives 0..31, 32..39 and "".
            int from = Math.min(text.length(), i * maxGuiLength);
            out[i] = text.substring(from, Math.min(text.length(), from + maxGuiLength));
        }
        return out;
    }

    public void textAreaKeyTyped(char c, int key) {
        if (!focused) return;
        // Key codes are checked before the typed character, so editing keys never insert text.
        if (key == Keyboard.KEY_BACK && cursor > 0) {
            // substring(cursor--) reads the old cursor before moving it: "abc" at 2 becomes "ac"
            // at 1.
            text = text.substring(0, cursor - 1) + text.substring(cursor--);
        } else if (key == Keyboard.KEY_DELETE && cursor < text.length()) {
            text = text.substring(0, cursor) + text.substring(cursor + 1);
        } else if (key == Keyboard.KEY_LEFT) {
            cursor = Math.max(0, cursor - 1);
        } else if (key == Keyboard.KEY_RIGHT) {
            cursor = Math.min(text.length(), cursor + 1);
        } else if (accepts(c) && text.length() < capacity()) {
            // substring(cursor++) likewise reads the old cursor: "ac" at 1 with 'b' becomes "abc"
            // at 2.
            text = text.substring(0, cursor) + c + text.substring(cursor++);
        }
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        // Any button counts; the bounds are half-open, so x + width and y + height are outside.
        focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void drawTextBox() {
        String[] shown = getText();
        // i * height / lines divides last: height 30 over 3 lines puts rows at y + 2, 12 and 22.
        for (int i = 0; i < lines; i++) fontRenderer.func_78276_b(shown[i], x + 2, y + 2 + i * height / lines, 0xE0E0E0);
    }
}
