// Stand-in for Minecraft's ModelLayerLocation: only what the mod calls, plain behaviour.
package net.minecraft.client.model.geom;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class ModelLayerLocation {
    public final ResourceLocation model;
    // Host: the names of the root's children, which the Context bakes for this layer.
    public final List<String> parts;

    public ModelLayerLocation(ResourceLocation model, String... parts) {
        this.model = model;
        this.parts = List.of(parts);
    }
}
