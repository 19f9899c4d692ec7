// Stand-in for LuxinFine Helper ClassAccessor: names the class a raw transformer is given (it is not loaded yet).
package ml.luxinfine.helper.utils.objects;

public final class ClassAccessor {
    public final String name;

    public ClassAccessor(String name) {
        this.name = name;
    }
}
