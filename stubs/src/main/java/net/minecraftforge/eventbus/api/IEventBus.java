// Stand-in for Forge's IEventBus: only what the mod calls, plain behaviour.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // A class: its static @SubscribeEvent methods.
    void register(Object target);

    // Calls the listeners of the event's type in priority order; returns whether it was cancelled.
    boolean post(Event event);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
}
