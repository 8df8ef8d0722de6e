// Stand-in for Forge's IEventBus: only what the mod calls, plain behaviour.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // A Class: its static @SubscribeEvent methods; an object: its instance ones.
    void register(Object target);

    // Calls the listeners of the event's type in priority order; returns whether it was cancelled.
    boolean post(Event event);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
}
