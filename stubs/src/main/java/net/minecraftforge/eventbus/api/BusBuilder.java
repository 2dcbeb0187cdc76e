// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: builds an event bus that calls listeners by priority, honouring cancellation.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public final class BusBuilder {
    private BusBuilder() {
    }

    /**
     * Returns a ready bus, whereas Forge's builder() returns a BusBuilder whose build() makes the
     * bus.
     */
    public static IEventBus builder() {
        return new Bus();
    }

    private static final class Listener {
        final Class<?> type;
        final EventPriority priority;
        final boolean receiveCanceled;
        final Consumer<Event> call;

        Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
            this.type = type;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.call = call;
        }
    }

    private static final class Bus implements IEventBus {
        private final List<Listener> listeners = new ArrayList<>();

        @Override
        public synchronized void register(Object target) {
            boolean isClass = target instanceof Class<?>;
            Class<?> cls = isClass ? (Class<?>) target : target.getClass();
            for (Method method : cls.getDeclaredMethods()) {
                SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(method.getModifiers()) != isClass)
                    continue;
                if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
                    throw new IllegalArgumentException("Listener " + method + " must take one event");
                method.setAccessible(true);
                Object receiver = isClass ? null : target;
                listeners.add(new Listener(method.getParameterTypes()[0], sub.priority(), sub.receiveCanceled(), event -> {
                    try {
                        method.invoke(receiver, event);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException r)
                            throw r;
                        if (cause instanceof Error err)
                            throw err;
                        throw new RuntimeException(cause);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }));
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public synchronized <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
            listeners.add(new Listener(eventType, priority, receiveCanceled, event -> consumer.accept((T) event)));
        }

        @Override
        public boolean post(Event event) {
            List<Listener> snapshot;
            synchronized (this) {
                snapshot = new ArrayList<>(listeners);
            }
            for (EventPriority priority : EventPriority.values()) {
                for (Listener listener : snapshot) {
                    if (listener.priority != priority || !listener.type.isInstance(event))
                        continue;
                    if (event.isCancelable() && event.isCanceled() && !listener.receiveCanceled)
                        continue;
                    listener.call.accept(event);
                }
            }
            return event.isCancelable() && event.isCanceled();
        }
    }
}
