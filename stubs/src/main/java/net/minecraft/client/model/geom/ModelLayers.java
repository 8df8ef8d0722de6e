// Stand-in for Minecraft's ModelLayers: only what the mod calls, plain behaviour.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/**
 * Each layer here holds only its root's child names, while the game's layers carry a layer name
 * and get their parts from baked definitions.
 */
public class ModelLayers {
    private static final String[] HUMANOID = {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"};

    public static final ModelLayerLocation f_171150_ = layer("ghast");
    public static final ModelLayerLocation f_171174_ = layer("rabbit");
    public static final ModelLayerLocation f_171192_ = layer("iron_golem", "head", "body", "right_arm", "left_arm", "right_leg", "left_leg");
    public static final ModelLayerLocation f_171216_ = layer("wither_skeleton", HUMANOID);
    public static final ModelLayerLocation f_171235_ = layer("silverfish");
    public static final ModelLayerLocation f_171236_ = layer("skeleton", HUMANOID);
    public static final ModelLayerLocation f_171268_ = layer("bee");
    // Host: the layer DrownedRenderer bakes.
    public static final ModelLayerLocation DROWNED = layer("drowned", HUMANOID);

    private static ModelLayerLocation layer(String name, String... parts) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", name), parts);
    }
}
