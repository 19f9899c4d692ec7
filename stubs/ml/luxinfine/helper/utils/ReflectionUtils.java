// Stand-in for LuxinFine Helper ReflectionUtils: builds accessors that really reach fields and methods by reflection.
package ml.luxinfine.helper.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ml.luxinfine.helper.utils.objects.FieldAccessor;
import ml.luxinfine.helper.utils.objects.MethodAccessor;

public final class ReflectionUtils {
    public static <T> FieldAccessor<T> generateFieldAccessor(Class<?> owner, String name) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass())
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return new FieldAccessor<>(f);
            } catch (NoSuchFieldException ignored) {
            }
        throw new IllegalStateException("No field " + owner.getName() + "." + name);
    }

    public static <T> MethodAccessor<T> generateMethodAccessor(Class<?> owner, String name, Class<?>... params) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass())
            try {
                Method m = c.getDeclaredMethod(name, params);
                m.setAccessible(true);
                return new MethodAccessor<>(m);
            } catch (NoSuchMethodException ignored) {
            }
        throw new IllegalStateException("No method " + owner.getName() + "." + name);
    }
}
