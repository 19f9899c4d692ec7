// Stand-in for the cutter's Invoke: nothing is cut in this build, so both sides just run the body.
package ru.justagod.cutter.invoke;

public final class Invoke {
    public static void server(Runnable r) {
        r.run();
    }

    public static void client(Runnable r) {
        r.run();
    }
}
