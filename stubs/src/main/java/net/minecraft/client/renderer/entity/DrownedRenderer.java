// Stand-in for Minecraft's DrownedRenderer: only what the mod calls, plain behaviour.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Drowned;

/**
 * Uses a plain HumanoidModel and no outer layer, unlike the game's DrownedModel with its
 * outer-layer render.
 */
public class DrownedRenderer extends HumanoidMobRenderer<Drowned, HumanoidModel<Drowned>> {
    public DrownedRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.DROWNED)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(Drowned entity) {
        return new ResourceLocation("minecraft", "textures/entity/zombie/drowned.png");
    }
}
