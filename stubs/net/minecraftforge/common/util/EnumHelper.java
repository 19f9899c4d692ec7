// Stand-in for Forge 1.7.10 EnumHelper: really adds a constant to an enum at run time (Java 17: MethodHandles + Unsafe).
package net.minecraftforge.common.util;

import sun.misc.Unsafe;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class EnumHelper {
    /**
     * Keeps each constant this stub adds; Forge's EnumHelper has no such list.
     */
    public static final List<Enum<?>> added = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static <T extends Enum<?>> T addEnum(Class<T> type, String name, Class<?>[] paramTypes, Object[] params) {
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Unsafe u = (Unsafe) f.get(null);
            type.getEnumConstants(); // initialises the enum
            Field values = null;
            for (Field v : type.getDeclaredFields()) if (v.isSynthetic() && v.getType() == type.arrayType()) values = v;
            Object base = u.staticFieldBase(values);
            long off = u.staticFieldOffset(values);
            Object[] old = (Object[]) u.getObject(base, off);
            Class<?>[] types = new Class<?>[paramTypes.length + 2];
            Object[] args = new Object[params.length + 2];
            types[0] = String.class;
            types[1] = int.class;
            args[0] = name;
            args[1] = old.length;
            System.arraycopy(paramTypes, 0, types, 2, paramTypes.length);
            System.arraycopy(params, 0, args, 2, params.length);
            T e = (T) MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                    .findConstructor(type, MethodType.methodType(void.class, types)).invokeWithArguments(args);
            Object[] now = (Object[]) Array.newInstance(type, old.length + 1);
            System.arraycopy(old, 0, now, 0, old.length);
            now[old.length] = e;
            u.putObject(base, off, now);
            // Class caches the constants for valueOf, EnumSet and EnumMap: drop them so they are read again
            for (String cache : new String[]{"enumConstants", "enumConstantDirectory"})
                u.putObject(type, u.objectFieldOffset(Class.class.getDeclaredField(cache)), null);
            added.add(e);
            return e;
        } catch (Throwable t) {
            throw new RuntimeException("cannot add " + name + " to " + type, t);
        }
    }
}
