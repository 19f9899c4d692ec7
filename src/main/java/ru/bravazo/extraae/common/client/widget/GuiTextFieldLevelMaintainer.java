/*
 * A fixed-size text field (59 by 11, up to 8 characters) for entering a number in the level
 * maintainer screen. After each key press it tells its listener which field changed by passing the
 * index given at construction. Any written text that would leave the field not parsing as an int
 * is rolled back to the previous text.
 */
package ru.bravazo.extraae.common.client.widget;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.extraae.common.client.gui.GuiLevelMaintainer;
import ru.bravazo.simplecore.mod.client.gui.widgets.textfield.GuiTextField;

public class GuiTextFieldLevelMaintainer extends GuiTextField {

    protected final INumberChangeListener listener;
    protected final GuiLevelMaintainer gui;
    private final int index;

    public GuiTextFieldLevelMaintainer(@NotNull GuiLevelMaintainer gui, INumberChangeListener listener, int index, int posX, int posY) {
        super(gui.field_146297_k.field_71466_p, posX, posY, 59, 11);
        setMaxStringLength(8);
        this.gui = gui;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public boolean textboxKeyTyped(char charValue, int keyCode) {
        try {
            // The parent handles the key first, so the listener is told after the text has already
            // changed. Any exception, including an IOException from the listener, is printed and
            // the key is reported as not handled.
            boolean result = super.textboxKeyTyped(charValue, keyCode);
            listener.numberChange(index);
            return result;
        } catch (Exception er) {
            er.printStackTrace();
            return false;
        }
    }

    @Override
    public void writeText(String selectedText) {
        // The old text is kept so a write that makes the field no longer parse as an int can be
        // undone in full.
        String original = getText();
        super.writeText(selectedText);
        try {
            Integer.parseInt(getText());
        } catch (NumberFormatException ignore) {
            setText(original);
        }
    }

    @Override
    public void setText(String text) {
        super.setText(String.valueOf(text));
    }

    @SuppressWarnings("EmptyMethod")
    protected void drawBackground() {
    }
}
