// Stand-in for AE2's GuiTabButton: a tab on a screen's edge showing an icon or an item.
package appeng.client.gui.widgets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;

public class GuiTabButton extends GuiButton implements ITooltip {
    private final int myIcon;

    public GuiTabButton(int x, int y, int ico, String message, RenderItem ir) {
        super(0, x, y, 22, 22, message);
        myIcon = ico;
    }

    public GuiTabButton(int x, int y, ItemStack ico, String message, RenderItem ir) {
        super(0, x, y, 22, 22, message);
        myIcon = -1; // items are not drawn headless
    }

    @Override
    public String getMessage() {
        return field_146126_j;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (!field_146125_m) return;
        func_73729_b(field_146128_h, field_146129_i, 0, 0, 25, 22);
        if (myIcon >= 0) func_73729_b(field_146128_h + 3, field_146129_i + 3, myIcon % 16 * 16, myIcon / 16 * 16, 16, 16);
    }
}
