// Stand-in for Minecraft's ResourceKey: only what the mod calls, plain behaviour.
package net.minecraft.resources;

import net.minecraft.core.Registry;

// A record (the mod never names the type), for equals and hashCode.
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    // A null registry key makes a root key (the key of a registry itself).
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new ResourceKey<>(registry == null ? null : registry.location, location);
    }

    public ResourceLocation m_135782_() {
        return location;
    }
}
