// Stand-in for TicLib ProgressBar: a bar drawn as the filled part of a texture region.
package ru.bravazo.ticglib.api.client.gui.widget;

import ru.bravazo.ticglib.api.client.gui.BaseGuiContainer;

public class ProgressBar {
    private final int x, y, u, v, width, height;

    public ProgressBar(int x, int y, int u, int v, int width, int height) {
        this.x = x;
        this.y = y;
        this.u = u;
        this.v = v;
        this.width = width;
        this.height = height;
    }

    public boolean isHovered(int guiLeft, int guiTop, int mouseX, int mouseY) {
        return mouseX >= guiLeft + x && mouseX < guiLeft + x + width && mouseY >= guiTop + y && mouseY < guiTop + y + height;
    }

    // progress 0..1; RIGHT fills from the left, BOTTOM from the bottom up, TOP from the top down.
    public void draw(BaseGuiContainer gui, RenderDirection direction, int guiLeft, int guiTop, double progress) {
        double p = Math.max(0, Math.min(1, progress));
        int w = (int) (width * p), h = (int) (height * p);
        switch (direction) {
            case RIGHT -> gui.func_73729_b(guiLeft + x, guiTop + y, u, v, w, height);
            case BOTTOM -> gui.func_73729_b(guiLeft + x, guiTop + y + height - h, u, v + height - h, width, h);
            case TOP -> gui.func_73729_b(guiLeft + x, guiTop + y, u, v, width, h);
        }
    }

    public enum RenderDirection { RIGHT, BOTTOM, TOP }
}
