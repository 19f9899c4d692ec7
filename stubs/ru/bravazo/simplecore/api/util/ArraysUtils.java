// Stand-in for SimpleCore ArraysUtils: only what ExtraAE calls.
package ru.bravazo.simplecore.api.util;

public final class ArraysUtils {
    // size consecutive ints from start: (3, 1) gives {1, 2, 3}.
    public static int[] createIntArray(int size, int start) {
        int[] a = new int[size];
        for (int i = 0; i < size; i++) a[i] = start + i;
        return a;
    }
}
