// Stand-in for TicLib ArrayHelper: only what ExtraAE calls.
package ru.bravazo.ticglib.api.utils.helpers;

public final class ArrayHelper {
    public static int[] createIntArray(int size) {
        return createIntArray(size, 0);
    }

    // size consecutive ints from start: (1, 1) gives {1}.
    public static int[] createIntArray(int size, int start) {
        int[] a = new int[size];
        for (int i = 0; i < size; i++) a[i] = start + i;
        return a;
    }
}
