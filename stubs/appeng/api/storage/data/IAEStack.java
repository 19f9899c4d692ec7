// Stand-in for AE2 IAEStack: an amount of one kind of thing in an ME network.
package appeng.api.storage.data;

public interface IAEStack<T extends IAEStack> {
    long getStackSize();

    T setStackSize(long size);

    long getCountRequestable();

    T setCountRequestable(long size);

    boolean isCraftable();

    T setCraftable(boolean craftable);

    void add(T other);

    void incStackSize(long n);

    void decStackSize(long n);

    T copy();
}
