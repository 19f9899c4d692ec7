// Stand-in for AE2's MEGuiTextField: a text field of AE screens.
package appeng.client.gui.widgets;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

public class MEGuiTextField extends GuiTextField {
    public MEGuiTextField(FontRenderer font, int x, int y, int w, int h) {
        super(font, x, y, w, h);
    }
}
