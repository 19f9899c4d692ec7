// Stand-in for LWJGL 2 Keyboard: a queue of key events (fed by addEvent) and the keys held down.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard {
    public static final int KEY_ESCAPE = 1, KEY_1 = 2, KEY_9 = 10, KEY_BACK = 14, KEY_E = 18, KEY_LSHIFT = 42, KEY_LEFT = 203,
            KEY_RIGHT = 205, KEY_DELETE = 211;
    private static final Deque<Object[]> events = new ArrayDeque<>();
    private static final boolean[] down = new boolean[256];
    private static Object[] event;
    private static boolean repeat;

    public static void addEvent(char c, int key, boolean pressed) { events.add(new Object[]{c, key, pressed}); }

    public static boolean next() {
        event = events.poll();
        if (event != null) down[getEventKey()] = getEventKeyState();
        return event != null;
    }

    public static char getEventCharacter() { return (char) event[0]; }

    public static int getEventKey() { return (int) event[1]; }

    public static boolean getEventKeyState() { return (boolean) event[2]; }

    /**
     * This is updated only as next() takes events, unlike in LWJGL.
     */
    public static boolean isKeyDown(int key) { return down[key]; }

    /**
     * The flag is only stored and no repeat events are made, unlike in LWJGL.
     */
    public static void enableRepeatEvents(boolean b) { repeat = b; }
}
