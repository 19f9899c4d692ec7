// Stand-in for AE2's ITooltip: a widget whose message is shown while the mouse is over it.
package appeng.client.gui.widgets;

public interface ITooltip {
    String getMessage();
}
