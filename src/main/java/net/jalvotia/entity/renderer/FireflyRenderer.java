/*
 * Renders the firefly with the library bee model and its own texture, shrunk by a uniform pose
 * scale in the scale hook, and passes a 0.2-block shadow radius in the constructor.
 */
package net.jalvotia.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.jalvotia.entity.FireflyEntity;
import net.minecraft.client.model.BeeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FireflyRenderer extends MobRenderer<FireflyEntity, BeeModel<FireflyEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("jalvotia", "textures/entity/firefly.png");

    public FireflyRenderer(EntityRendererProvider.Context context) {
        super(context, new BeeModel<>(context.m_174023_(ModelLayers.f_171268_)), 0.2f);
    }

    /**
     * A uniform factor keeps the bee proportions: a part one block wide is drawn 0.45 blocks wide.
     */
    @Override
    protected void m_7546_(FireflyEntity firefly, PoseStack poseStack, float partialTickTime) {
        // Make the firefly 45% of normal bee size (smaller than a bee)
        poseStack.m_85841_(0.45f, 0.45f, 0.45f);
    }

    @Override
    public ResourceLocation m_5478_(FireflyEntity firefly) {
        return TEXTURE;
    }
}
