/*
 * Renders the ice skeleton with the library skeleton model through the humanoid mob renderer,
 * which adds the humanoid layers such as held items, and supplies one fixed texture.
 */
package net.jalvotia.entity.renderer;

import net.jalvotia.entity.IceSkeletonEntity;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class IceSkeletonRenderer extends HumanoidMobRenderer<IceSkeletonEntity, SkeletonModel<IceSkeletonEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("jalvotia", "textures/entity/ice_skeleton.png");

    public IceSkeletonRenderer(EntityRendererProvider.Context context) {
        // The third argument is the shadow radius, in blocks.
        super(context, new SkeletonModel<>(context.m_174023_(ModelLayers.f_171236_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(IceSkeletonEntity skeleton) {
        return TEXTURE;
    }
}
