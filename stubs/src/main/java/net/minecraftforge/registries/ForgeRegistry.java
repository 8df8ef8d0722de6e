// Stand-in for Forge's ForgeRegistry: only what the mod calls, plain behaviour.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

// Entries in registration order, keyed by ResourceLocation. Lookups first load the vanilla constants.
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    public final String name;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();

    public ForgeRegistry(String name) {
        this.name = name;
    }

    @Override
    public void register(ResourceLocation id, V value) {
        byId.put(id, value);
        ids.put(value, id);
    }

    @Override
    public V getValue(ResourceLocation id) {
        ForgeRegistries.loadVanilla();
        return byId.get(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        ForgeRegistries.loadVanilla();
        return ids.get(value);
    }

    @Override
    public Collection<V> getValues() {
        ForgeRegistries.loadVanilla();
        return byId.values();
    }
}
