// Stand-in for LuxinFine Helper MethodAccessor: invokes one method by reflection, rethrowing what it throws.
package ml.luxinfine.helper.utils.objects;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodAccessor<T> {
    private final Method method;

    public MethodAccessor(Method method) {
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public T invoke(Object target, Object... args) {
        try {
            return (T) method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw MethodAccessor.<RuntimeException>sneaky(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable t) throws E {
        throw (E) t;
    }
}
