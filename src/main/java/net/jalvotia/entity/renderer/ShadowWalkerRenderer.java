/*
 * Renders the shadow walker with the library skeleton model through the humanoid mob renderer,
 * which draws held items and the other humanoid layers, and uses one fixed texture.
 */
package net.jalvotia.entity.renderer;

import net.jalvotia.entity.ShadowWalkerEntity;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ShadowWalkerRenderer extends HumanoidMobRenderer<ShadowWalkerEntity, SkeletonModel<ShadowWalkerEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("jalvotia", "textures/entity/shadow_walker.png");

    public ShadowWalkerRenderer(EntityRendererProvider.Context context) {
        // Uses a different model layer from the ice skeleton, and 0.5 is the shadow radius.
        super(context, new SkeletonModel<>(context.m_174023_(ModelLayers.f_171216_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(ShadowWalkerEntity entity) {
        return TEXTURE;
    }
}
