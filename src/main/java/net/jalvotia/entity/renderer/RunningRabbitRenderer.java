/*
 * Draws the running rabbit with the library rabbit model, a 0.3-block shadow and one fixed
 * texture. No scale or pose hook is overridden, so the model's own animation runs unchanged.
 */
package net.jalvotia.entity.renderer;

import net.jalvotia.entity.RunningRabbitEntity;
import net.minecraft.client.model.RabbitModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for the Running Rabbit entity.
 * Uses Minecraft's rabbit model with a custom texture.
 */
public class RunningRabbitRenderer extends MobRenderer<RunningRabbitEntity, RabbitModel<RunningRabbitEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("jalvotia", "textures/entity/rabbit/running_rabbit.png");

    public RunningRabbitRenderer(EntityRendererProvider.Context context) {
        super(context, new RabbitModel<>(context.m_174023_(ModelLayers.f_171174_)), 0.3f);
    }

    @Override
    public ResourceLocation m_5478_(RunningRabbitEntity entity) {
        // Every rabbit gets the same texture, whatever its state.
        return TEXTURE;
    }
}
