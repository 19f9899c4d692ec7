// Stand-in for AE2's GuiToggleButton: an icon button with an on and an off icon.
package appeng.client.gui.widgets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiToggleButton extends GuiButton implements ITooltip {
    private final int iconIdxOn;
    private final int iconIdxOff;
    private final String name;
    private final String hint;
    private boolean isActive;

    public GuiToggleButton(int x, int y, int on, int off, String name, String hint) {
        super(0, x, y, 16, 16, "");
        iconIdxOn = on;
        iconIdxOff = off;
        this.name = name;
        this.hint = hint;
    }

    public void setState(boolean isOn) {
        isActive = isOn;
    }

    @Override
    public String getMessage() {
        // The name and hint are joined as given here, while AE2 looks both up as translation keys
        // before showing them.
        return name + "\n" + hint;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        int icon = isActive ? iconIdxOn : iconIdxOff;
        if (field_146125_m) func_73729_b(field_146128_h, field_146129_i, icon % 16 * 16, icon / 16 * 16, 16, 16);
    }
}
