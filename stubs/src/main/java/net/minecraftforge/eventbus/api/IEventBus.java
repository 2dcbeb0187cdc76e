// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a bus of listeners by event type.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    boolean post(Event event);
}
