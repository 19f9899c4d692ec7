// Stand-in for AE2's GuiScrollbar: a scroll position within a range.
package appeng.client.gui.widgets;

public class GuiScrollbar {
    private int minScroll;
    private int maxScroll;
    private int pageSize = 1;
    private int currentScroll;

    public void setRange(int min, int max, int pageSize) {
        minScroll = min;
        maxScroll = Math.max(min, max);
        this.pageSize = pageSize;
        currentScroll = Math.max(minScroll, Math.min(maxScroll, currentScroll));
    }

    public int getCurrentScroll() {
        return currentScroll;
    }
}
