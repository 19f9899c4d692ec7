// Stand-in for AE2's GuiProgressBar: draws the part of its texture that its provider's progress fills.
package appeng.client.gui.widgets;

import appeng.container.interfaces.IProgressProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiProgressBar extends GuiButton implements ITooltip {
    public enum Direction {
        HORIZONTAL, VERTICAL
    }

    private final IProgressProvider source;
    private final int fill_u;
    private final int fill_v;
    private final Direction layout;
    private String fullMsg;

    public GuiProgressBar(IProgressProvider source, String texture, int posX, int posY, int u, int v, int width, int height, Direction dir) {
        // AE2 binds the given texture before drawing; this stub ignores it and draws with whatever
        // texture is bound.
        super(0, posX, posY, width, height, "");
        this.source = source;
        fill_u = u;
        fill_v = v;
        layout = dir;
    }

    public void setFullMsg(String msg) {
        fullMsg = msg;
    }

    @Override
    public String getMessage() {
        return fullMsg != null ? fullMsg : source.getCurrentProgress() + " / " + source.getMaxProgress();
    }

    // pixels of the bar filled by the provider's progress
    public int getFilled() {
        int size = layout == Direction.VERTICAL ? field_146121_g : field_146120_f;
        return source.getMaxProgress() <= 0 ? 0 : size * Math.min(source.getCurrentProgress(), source.getMaxProgress()) / source.getMaxProgress();
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (!field_146125_m) return;
        int f = getFilled();
        if (layout == Direction.VERTICAL) func_73729_b(field_146128_h, field_146129_i + field_146121_g - f, fill_u, fill_v + field_146121_g - f, field_146120_f, f);
        else func_73729_b(field_146128_h, field_146129_i, fill_u, fill_v, f, field_146121_g);
    }
}
