// Stand-in for Minecraft's ItemCooldowns: only what the mod calls, plain behaviour.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();

    public void m_41524_(Item item, int ticks) { ticksLeft.put(item, ticks); }

    public boolean isOnCooldown(Item item) { return ticksLeft.containsKey(item); }

    // Host: one tick passes.
    public void tick() {
        ticksLeft.replaceAll((item, t) -> t - 1);
        ticksLeft.values().removeIf(t -> t <= 0);
    }
}
