// Stands in for Forge's event bus: hands each posted event to the registered handlers that take it.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Method> handlers = new CopyOnWriteArrayList<>();

    public void register(Class<?> type) {
        for (Method m : type.getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())
                    && m.getParameterCount() == 1) handlers.add(m);
        }
    }

    public void post(Object event) {
        // Handlers run in registration order, ignoring the priorities and cancellation that the
        // real bus honors.
        for (Method m : handlers) {
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
