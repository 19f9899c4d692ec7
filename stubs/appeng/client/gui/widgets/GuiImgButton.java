// Stand-in for AE2's GuiImgButton: an icon button showing a setting's current value.
package appeng.client.gui.widgets;

import appeng.api.config.Settings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiImgButton extends GuiButton implements ITooltip {
    private final Settings buttonSetting;
    private Enum<?> currentValue;

    public GuiImgButton(int x, int y, Settings idx, Enum<?> val) {
        super(0, x, y, 16, 16, "");
        buttonSetting = idx;
        currentValue = val;
    }

    public Settings getSetting() {
        return buttonSetting;
    }

    @Override
    public String getMessage() {
        // AE2 shows localized setting text; this stub shows the raw enum names.
        return buttonSetting + ": " + currentValue;
    }

    public void set(Enum<?> e) {
        currentValue = e;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (field_146125_m) func_73729_b(field_146128_h, field_146129_i, 16 * currentValue.ordinal(), 16 * buttonSetting.ordinal(), 16, 16);
    }
}
