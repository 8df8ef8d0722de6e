// Stand-in for Forge's SpawnPlacementRegisterEvent: only what the mod calls, plain behaviour.
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    // Host: what was registered, by entity type.
    public record Rule(SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<?> predicate) {}

    public final Map<EntityType<?>, Rule> rules = new LinkedHashMap<>();

    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // The operation is ignored; Forge combines predicates with an existing rule for AND and
        // OR.
        rules.put(type, new Rule(placement, heightmap, predicate));
    }

    public enum Operation {
        REPLACE
    }
}
