// Stand-in for Minecraft's EntityRendererProvider: only what the mod calls, plain behaviour.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        // Bakes the layer as a root part with one empty child per part name.
        public ModelPart m_174023_(ModelLayerLocation layer) {
            Map<String, ModelPart> children = new LinkedHashMap<>();
            for (String name : layer.parts) {
                children.put(name, new ModelPart(name, Map.of()));
            }
            return new ModelPart("root", children);
        }
    }
}
