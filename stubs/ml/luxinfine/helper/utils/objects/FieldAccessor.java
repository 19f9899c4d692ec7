// Stand-in for LuxinFine Helper FieldAccessor: reads and writes one field by reflection.
package ml.luxinfine.helper.utils.objects;

import java.lang.reflect.Field;

public final class FieldAccessor<T> {
    private final Field field;

    public FieldAccessor(Field field) {
        this.field = field;
    }

    @SuppressWarnings("unchecked")
    public T get(Object target) {
        try {
            return (T) field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(Object target, T value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
