/*
 * Draws the boulder projectile from block models instead of an entity model. Each frame it lifts
 * the pose, tumbles it by angles that grow with the entity's age, and then draws three block
 * pieces of different sizes and offsets inside that spinning frame. Every pushed pose is popped
 * again, so no transform leaks into later rendering.
 */
package net.jalvotia.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.jalvotia.entity.BoulderProjectileEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

/**
 * Renderer for Ancient Golem boulder projectile.
 * Draws the boulder as a rotating cluster of scaled block models.
 */
public class BoulderProjectileRenderer extends EntityRenderer<BoulderProjectileEntity> {

    public BoulderProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(BoulderProjectileEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // This outer push scopes the lift and the tumble to this method; its matching pop comes
        // just before the base call.
        poseStack.m_85836_();

        // Elevate the boulder slightly for better visibility
        poseStack.m_85837_(0.0, 0.30, 0.0);

        // Tumbling rotation on all three axes
        float time = entity.f_19797_ + partialTicks;
        // Age plus the partial tick gives a smooth angle between ticks. At 10 ticks the angles are
        // 180, 144 and 108 degrees, so the three axes drift out of step and the rock tumbles
        // instead of spinning on one axis.
        float rotY = time * 18.0f;    // Main Y-axis rotation
        float rotX = rotY * 0.8f;     // X-axis rotation
        float rotZ = rotY * 0.6f;     // Z-axis rotation

        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotY));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(rotX));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(rotZ));

        BlockRenderDispatcher blockRenderer = Minecraft.m_91087_().m_91289_();

        // Core boulder (largest piece)
        poseStack.m_85836_();
        poseStack.m_85841_(1.25f, 1.25f, 1.25f);
        blockRenderer.m_110912_(
            Blocks.f_50652_.m_49966_(),
            poseStack,
            buffer,
            packedLight,
            OverlayTexture.f_118083_
        );
        poseStack.m_85849_();

        // Overlay block for texture variation (smaller and offset)
        poseStack.m_85836_();
        // This offset is applied after the tumble rotation, so it is measured in the boulder's
        // spinning frame and the piece stays attached to the core.
        poseStack.m_85837_(0.08, 0.05, -0.04);
        poseStack.m_85841_(0.85f, 0.85f, 0.85f);
        blockRenderer.m_110912_(
            Blocks.f_50079_.m_49966_(),
            poseStack,
            buffer,
            packedLight,
            OverlayTexture.f_118083_
        );
        poseStack.m_85849_();

        // Small detail piece (smallest)
        poseStack.m_85836_();
        poseStack.m_85837_(-0.12, -0.06, 0.10);
        // A fixed 35-degree turn sets this piece at an angle to the other two.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(35.0f));
        poseStack.m_85841_(0.55f, 0.55f, 0.55f);
        blockRenderer.m_110912_(
            Blocks.f_50652_.m_49966_(),
            poseStack,
            buffer,
            packedLight,
            OverlayTexture.f_118083_
        );
        poseStack.m_85849_();

        poseStack.m_85849_();
        // This runs after the outer pop, so the base renderer works with the unrotated, unscaled
        // pose.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(BoulderProjectileEntity entity) {
        // The pieces are block models that sample the block texture atlas, so the atlas is
        // reported instead of a standalone image.
        return TextureAtlas.f_118259_;
    }
}
