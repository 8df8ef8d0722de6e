/*
 * Draws the baby ghast with the library ghast model and one fixed texture, and shrinks it to half
 * size by scaling the pose in the scale hook; the renderer keeps no per-entity state.
 */
package net.jalvotia.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jalvotia.entity.BabyGhastEntity;
import net.minecraft.client.model.GhastModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BabyGhastRenderer extends MobRenderer<BabyGhastEntity, GhastModel<BabyGhastEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("jalvotia", "textures/entity/ghast/baby_ghast.png");

    public BabyGhastRenderer(EntityRendererProvider.Context context) {
        // The third argument is the shadow radius, in blocks.
        super(context, new GhastModel<>(context.m_174023_(ModelLayers.f_171150_)), 1.0f);
    }

    /**
     * A uniform 0.5 scale keeps the ghast's proportions: a part one block wide is drawn half a
     * block wide.
     */
    @Override
    protected void m_7546_(BabyGhastEntity ghast, PoseStack poseStack, float partialTickTime) {
        // Make the ghast 50% of normal size
        poseStack.m_85841_(0.5f, 0.5f, 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(BabyGhastEntity ghast) {
        return TEXTURE;
    }
}
