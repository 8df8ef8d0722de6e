package net.jalvotia.entity.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.jalvotia.entity.AncientGolemEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/**
 * Ancient Golem model with attack, ground slam, wave cast and enrage animations.
 */
public class AncientGolemModel<T extends AncientGolemEntity> extends EntityModel<T> {
    /**
     * The constructor looks each part up by name once, so these fields are fixed for the model's
     * lifetime.
     */
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart body;

    public AncientGolemModel(ModelPart root) {
        this.root = root;
        // These names must match the part names in the layer the renderer passes in.
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
    }

    /**
     * Runs before every render. Most branches assign angles outright, while the enrage branch adds
     * to them, so the order of the blocks below decides which pose wins.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount,
                           float ageInTicks, float netHeadYaw, float headPitch) {
        // Head
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        // Converts degrees to radians: a 90 degree yaw becomes about 1.571.
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

        // Reset arms and body
        this.rightArm.f_104203_ = 0;
        // Part angles persist from frame to frame, so without this reset a finished slam or wave
        // pose would stay on the arms and body.
        this.leftArm.f_104203_ = 0;
        this.rightArm.f_104204_ = 0;
        this.leftArm.f_104204_ = 0;
        this.rightArm.f_104205_ = 0;
        this.leftArm.f_104205_ = 0;
        this.body.f_104203_ = 0;
        this.body.f_104204_ = 0;

        // Walking animation
        this.rightLeg.f_104203_ = -1.5F * Mth.m_14156_(limbSwing, 13.0F) * limbSwingAmount;
        // Legs and arms take opposite signs so each limb swings against its partner. Scaling by
        // limbSwingAmount means a standing golem, with an amount of 0, holds still.
        this.leftLeg.f_104203_ = 1.5F * Mth.m_14156_(limbSwing, 13.0F) * limbSwingAmount;
        this.rightArm.f_104203_ = 1.5F * Mth.m_14156_(limbSwing, 13.0F) * limbSwingAmount;
        this.leftArm.f_104203_ = -1.5F * Mth.m_14156_(limbSwing, 13.0F) * limbSwingAmount;

        // Basic attack animation (quick smash)
        if (entity.m_28874_() > 0) {
            // Overrides the walking swing on both arms. A value of 10 gives a progress of 1.0.
            float progress = entity.m_28874_() / 10.0F;
            this.rightArm.f_104203_ = -2.0F + 1.5F * Mth.m_14156_(progress, 1.0F);
            this.leftArm.f_104203_ = -2.0F + 1.5F * Mth.m_14156_(progress, 1.0F);
        }

        // Ground slam animation with anticipation and follow-through
        if (entity.isSlamming()) {
            // Runs after the attack block, so while slamming this pose replaces the attack pose.
            int slamTick = entity.getSlamAnimationTick();
            // Phase 1 (0-18 ticks): Raise arms and lean back (anticipation)
            // Phase 2 (18-32 ticks): Slam down forcefully (impact)

            if (slamTick < 18) {
                // Wind-up phase - raise arms dramatically and lean back
                float windUp = slamTick / 18.0F;
                // Squaring eases the motion in. At tick 9, windUp is 0.5 and easeIn is 0.25, so
                // the arms sit at -0.7.
                float easeIn = windUp * windUp; // Ease in for anticipation

                // Raise arms high above head
                this.rightArm.f_104203_ = -easeIn * 2.8F; // Raise up
                this.leftArm.f_104203_ = -easeIn * 2.8F;

                // Spread arms outward as they rise
                this.rightArm.f_104205_ = -easeIn * 0.4F;
                this.leftArm.f_104205_ = easeIn * 0.4F;

                // Lean backward while winding up
                this.body.f_104203_ = -easeIn * 0.3F;

                // Slight shake during charge
                float shake = Mth.m_14031_(slamTick * 0.8F) * 0.03F * windUp;
                // The shake grows with windUp, so it starts at zero and is strongest just before
                // the impact.
                this.body.f_104204_ = shake;
            } else {
                // Slam impact phase - dramatic downward smash
                float slamDown = (slamTick - 18) / 14.0F; // 0 to 1
                // At tick 18 the curve is 0, so the arms start at -2.8, where the wind-up was
                // heading, with no jump. At tick 32 it reaches 1. Later ticks push slamDown above
                // 1 and turn the curve back down.
                float impactCurve = 1.0F - (1.0F - slamDown) * (1.0F - slamDown); // Ease out for impact

                // Arms slam down and forward
                this.rightArm.f_104203_ = -2.8F + (impactCurve * 3.6F); // Swing from back to front
                // Goes from -2.8 to 0.8 over the impact phase.
                this.leftArm.f_104203_ = -2.8F + (impactCurve * 3.6F);

                // Arms converge toward center as they slam
                this.rightArm.f_104205_ = -0.4F + (impactCurve * 0.4F);
                this.leftArm.f_104205_ = 0.4F - (impactCurve * 0.4F);

                // Lean forward dramatically during impact
                this.body.f_104203_ = -0.3F + (impactCurve * 0.5F);
                // Clears the wind-up shake so the body doesn't keep its last yaw offset.
                this.body.f_104204_ = 0.0F;
            }
        }

        // Wave cast animation
        if (entity.isCastingWave()) {
            // Checked after the slam, so if both flags are set, the wave pose wins.
            int waveTick = entity.getWaveAnimationTick();
            // Wave cast duration: 22 ticks wind-up + 14 ticks release = 36 total
            if (waveTick < 22) {
                // Wind-up: charge with subtle arm movements
                float windUp = waveTick / 22.0F;
                float easeIn = windUp * windUp; // Ease in for gentle acceleration

                // Arms pull back gently with smooth motion
                this.rightArm.f_104203_ = -0.5F - (easeIn * 1.0F);
                this.leftArm.f_104203_ = -0.5F - (easeIn * 1.0F);

                // Gentle outward spread
                this.rightArm.f_104205_ = -0.3F - (easeIn * 0.6F);
                this.leftArm.f_104205_ = 0.3F + (easeIn * 0.6F);

                // Subtle lean back with smooth motion
                this.body.f_104203_ = -easeIn * 0.15F;

                // Very subtle body rotation
                float bodyRot = Mth.m_14031_(waveTick * 0.5F) * 0.05F;
                // Unlike the slam shake, this sway isn't scaled by windUp, so it is already
                // present at tick 0.
                this.body.f_104204_ = bodyRot;
            } else {
                // Release: arm extension and reset
                float release = (waveTick - 22) / 14.0F;

                // Arms extend forward smoothly
                this.rightArm.f_104203_ = -1.5F + (release * 2.0F);
                // Release starts at -1.5, where the wind-up ends (-0.5 - 1.0), and reaches 0.5 at
                // tick 36.
                this.leftArm.f_104203_ = -1.5F + (release * 2.0F);

                // Arms converge toward center, undoing the wind-up spread
                this.rightArm.f_104205_ = -0.9F + (release * 0.9F);
                // Starts at ±0.9, where the wind-up spread ends (0.3 + 0.6), and reaches 0 at tick
                // 36.
                this.leftArm.f_104205_ = 0.9F - (release * 0.9F);

                // Lean forward slightly during release
                this.body.f_104203_ = -0.15F + (release * 0.25F);
                this.body.f_104204_ = 0.0F;
            }
        }

        // Enraged visual intimidation - constant menacing pose
        if (entity.isEnraged()) {
            // Arms held in aggressive pose with smooth oscillation
            float intimidate = Mth.m_14031_(ageInTicks * 0.15F) * 0.1F;
            // Adds to whatever pose was set above instead of replacing it, so the enrage sway
            // layers on walking, slam or wave. It is also why this block must stay last.
            this.rightArm.f_104203_ += intimidate;
            this.leftArm.f_104203_ -= intimidate;

            // Slightly wider stance for menacing posture - spread outward
            this.rightArm.f_104205_ -= 0.1F;
            this.leftArm.f_104205_ += 0.1F;

            // Body hunched forward slightly (angry pose)
            this.body.f_104203_ += 0.05F;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                                int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Color and overlay values are passed through unchanged.
        root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
