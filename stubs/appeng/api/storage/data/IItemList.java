// Stand-in for AE2 IItemList: stacks merged by kind.
package appeng.api.storage.data;

public interface IItemList<T extends IAEStack> extends Iterable<T> {
    void add(T option);

    void addStorage(T option);

    void addRequestable(T option);

    T findPrecise(T what);

    int size();
}
