// Stand-in for LWJGL 2 Mouse: a queue of button events (fed by addEvent, in GUI coordinates, origin top left) and the buttons held down.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse {
    private static final Deque<int[]> events = new ArrayDeque<>();
    private static final boolean[] down = new boolean[16];
    private static int[] event;

    public static void addEvent(int x, int y, int button, boolean pressed) { events.add(new int[]{x, y, button, pressed ? 1 : 0}); }

    public static boolean next() {
        event = events.poll();
        if (event != null) down[event[2]] = event[3] == 1;
        return event != null;
    }

    public static int getEventX() { return event[0]; }

    public static int getEventY() { return event[1]; }

    public static int getEventButton() { return event[2]; }

    public static boolean getEventButtonState() { return event[3] == 1; }

    public static boolean isButtonDown(int button) { return down[button]; }
}
