// Stand-in for FML 1.7.10 EventBus: delivers posted events to the @SubscribeEvent methods of registered handlers.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>();

    /**
     * Registering one object twice doubles its deliveries here, whereas FML's EventBus ignores the
     * repeat.
     */
    public void register(Object target) {
        for (Method m : target.getClass().getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterCount() == 1) listeners.add(new Object[]{target, m});
    }

    public void post(Event event) {
        for (Object[] l : listeners) {
            Method m = (Method) l[1];
            if (m.getParameterTypes()[0].isInstance(event)) try {
                m.invoke(l[0], event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
