// Stand-in for Forge's IForgeRegistry: only what the mod calls, plain behaviour.
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation id, V value);

    V getValue(ResourceLocation id);

    // Null if absent.
    ResourceLocation getKey(V value);

    Collection<V> getValues();
}
