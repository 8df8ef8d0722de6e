// Stand-in for Forge's RegisterEvent: only what the mod calls, plain behaviour.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

// Fired by the host on the mod bus once per registry, in the game's order.
public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public IForgeRegistry<?> getForgeRegistry() {
        return registry;
    }
}
