// Stand-in for AE2 NonNullArrayIterator: iterates the non-null entries of an array.
package appeng.helpers;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class NonNullArrayIterator<E> implements Iterator<E> {
    private final E[] g;
    private int offset;

    public NonNullArrayIterator(E[] o) {
        g = o;
    }

    @Override
    public boolean hasNext() {
        while (offset < g.length && g[offset] == null) offset++;
        return offset < g.length;
    }

    @Override
    public E next() {
        if (!hasNext()) throw new NoSuchElementException();
        return g[offset++];
    }
}
