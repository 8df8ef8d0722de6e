package net.jalvotia.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jalvotia.entity.AncientGolemEntity;
import net.jalvotia.entity.model.AncientGolemModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for Ancient Golem with scale and visual effect handling.
 * Applies a base scale plus enrage pulsing, slam and wave cast scaling.
 */
public class AncientGolemRenderer extends MobRenderer<AncientGolemEntity, AncientGolemModel<AncientGolemEntity>> {

    /**
     * This texture must fit the UV layout of the model layer used in the constructor.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("jalvotia", "textures/entity/ancient_golem.png");

    // Base scale applied to the Ancient Golem model
    private static final float SCALE = 1.4f;

    public AncientGolemRenderer(EntityRendererProvider.Context context) {
        // The 0.9 is the shadow radius and is not affected by the scaling below.
        super(context, new AncientGolemModel<>(context.m_174023_(ModelLayers.f_171192_)), 0.9f);
    }

    @Override
    public ResourceLocation m_5478_(AncientGolemEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(AncientGolemEntity entity, PoseStack poseStack, float partialTickTime) {
        // Base scale with subtle enrage pulsing
        float finalScale = SCALE;

        // The factors below multiply together. An enraged golem at slam tick 17 can reach 1.4 ×
        // 1.03 × 1.085.
        if (entity.isEnraged()) {
            // Breathing effect
            float time = entity.f_19797_ + partialTickTime;
            // Adding the partial tick keeps the pulse smooth between ticks. A period of about 21
            // ticks moves the scale between 1.358 and 1.442.
            float breathe = (float)Math.sin(time * 0.3) * 0.03f;
            finalScale *= (1.0f + breathe);
        }

        // Animated scaling during ground slam
        if (entity.isSlamming()) {
            int slamTick = entity.getSlamAnimationTick();
            // Wind-up peaks at 1.085 (tick 17). Impact starts at 1.09 and falls to 1.006 by tick
            // 32.
            if (slamTick < 18) {
                // Wind-up: grow a little each tick
                finalScale *= (1.0f + (slamTick * 0.005f));
            } else {
                // Impact: shrink back from the peak
                finalScale *= (1.09f - ((slamTick - 18) * 0.006f));
            }
        }

        // Wave cast scaling
        if (entity.isCastingWave()) {
            int waveTick = entity.getWaveAnimationTick();
            // There is no release branch, so the scale drops back from at most 1.042 to base in
            // one step at tick 22.
            if (waveTick < 22) {
                // Wind-up: very minimal expansion
                finalScale *= (1.0f + (waveTick * 0.002f));
            }
        }

        poseStack.m_85841_(finalScale, finalScale, finalScale);
    }
}
