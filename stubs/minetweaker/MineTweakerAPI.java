// Stand-in for MineTweaker 3's MineTweakerAPI: registered Zen classes, applied actions, script calls and reload.
package minetweaker;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;
import net.minecraft.item.ItemStack;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

public class MineTweakerAPI {
    private static final Logger LOG = LogManager.getLogger("MineTweaker");
    public static final Map<String, Class<?>> classes = new HashMap<>();
    public static final List<IUndoableAction> actions = new ArrayList<>();

    public static void registerClass(Class<?> cls) {
        classes.put(cls.getAnnotation(ZenClass.class).value(), cls);
    }

    public static void apply(IUndoableAction action) {
        LOG.info(action.describe());
        action.apply();
        actions.add(action);
    }

    // Script reload: undoes the applied undoable actions, last first.
    public static void reload() {
        for (int i = actions.size() - 1; i >= 0; i--) {
            IUndoableAction a = actions.get(i);
            if (a.canUndo()) {
                LOG.info(a.describeUndo());
                a.undo();
            }
        }
        actions.clear();
    }

    // One script call `zenClass.method(args)`; ItemStack arguments stand for <item> brackets.
    public static Object call(String zenClass, String method, Object... args) {
        Class<?> cls = classes.get(zenClass);
        if (cls == null) throw new IllegalArgumentException("No ZenClass " + zenClass);
        for (Method m : cls.getMethods()) {
            if (!m.isAnnotationPresent(ZenMethod.class) || !m.getName().equals(method) || m.getParameterCount() != args.length) continue;
            Object[] a = new Object[args.length];
            for (int i = 0; i < a.length; i++) a[i] = arg(args[i], m.getParameterTypes()[i]);
            try {
                return m.invoke(null, a);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException("No ZenMethod " + zenClass + "." + method + " with " + args.length + " arguments");
    }

    private static Object arg(Object o, Class<?> type) {
        if (o instanceof ItemStack s && type.isAssignableFrom(IItemStack.class)) return MineTweakerMC.getIItemStack(s);
        if (o instanceof ItemStack[] s && type.isArray() && type.getComponentType().isAssignableFrom(IItemStack.class)) {
            Object r = Array.newInstance(type.getComponentType(), s.length);
            for (int i = 0; i < s.length; i++) Array.set(r, i, MineTweakerMC.getIItemStack(s[i]));
            return r;
        }
        return o;
    }
}
