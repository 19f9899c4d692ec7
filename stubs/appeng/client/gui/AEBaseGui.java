// Stand-in for AE2's AEBaseGui: a container screen drawn as background (drawBG) and foreground (drawFG), with an optional scroll bar.
package appeng.client.gui;

import appeng.client.gui.widgets.GuiScrollbar;
import appeng.client.gui.widgets.ITooltip;
import appeng.container.AEBaseContainer;
import appeng.helpers.ICustomNameObject;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

public abstract class AEBaseGui extends GuiContainer {
    private GuiScrollbar myScrollBar;

    public AEBaseGui(Container container) {
        super(container);
    }

    public abstract void drawFG(int offsetX, int offsetY, int mouseX, int mouseY);

    public abstract void drawBG(int offsetX, int offsetY, int mouseX, int mouseY);

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // AE2 also draws the scroll bar in these layers and scrolls it with the mouse wheel; this
        // stub never draws or moves it.
        drawBG(field_147003_i, field_147009_r, mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        drawFG(field_147003_i, field_147009_r, mouseX, mouseY);
    }

    // after the screen, the message of the widget under the mouse
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        for (Object o : field_146292_n) {
            GuiButton b = (GuiButton) o;
            if (o instanceof ITooltip && b.field_146125_m && mouseX >= b.field_146128_h && mouseY >= b.field_146129_i
                    && mouseX < b.field_146128_h + b.field_146120_f && mouseY < b.field_146129_i + b.field_146121_g) {
                // AE2 draws a framed, wrapped tooltip box; this stub prints bare white lines
                // beside the cursor.
                String[] lines = ((ITooltip) o).getMessage().split("\n");
                for (int i = 0; i < lines.length; i++) field_146289_q.func_78276_b(lines[i], mouseX + 12, mouseY - 12 + 10 * i, -1);
            }
        }
    }

    public void bindTexture(String file) {
        bindTexture("appliedenergistics2", "textures/" + file);
    }

    public void bindTexture(String base, String file) {
        field_146297_k.func_110434_K().func_110577_a(new ResourceLocation(base, file));
    }

    public GuiScrollbar getScrollBar() {
        return myScrollBar;
    }

    protected void setScrollBar(GuiScrollbar scrollBar) {
        myScrollBar = scrollBar;
    }

    // a host with a custom name shows it instead of the screen's own title
    public String getGuiDisplayName(String in) {
        Object target = field_147002_h instanceof AEBaseContainer ? ((AEBaseContainer) field_147002_h).getTarget() : null;
        return target instanceof ICustomNameObject && ((ICustomNameObject) target).hasCustomName() ? ((ICustomNameObject) target).getCustomName() : in;
    }
}
