/*
 * Callback used by number fields: numberChange gets the changed field's index, and drawHoverText
 * draws tooltip lines at a screen position.
 */
package ru.bravazo.extraae.common.client.widget;

import java.io.IOException;
import java.util.List;

public interface INumberChangeListener {

    void numberChange(int index) throws IOException;

    @SuppressWarnings("UnusedParameters")
    void drawHoverText(List<String> textLines, int x, int y);
}
