/*
 * Renders the golden bug with the library silverfish model at its default size and changes only
 * the texture. The renderer keeps no per-entity state, so one instance serves every bug.
 */
package net.jalvotia.entity.renderer;

import net.jalvotia.entity.GoldenBugEntity;
import net.minecraft.client.model.SilverfishModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GoldenBugRenderer extends MobRenderer<GoldenBugEntity, SilverfishModel<GoldenBugEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("jalvotia", "textures/entity/golden_bug.png");

    public GoldenBugRenderer(EntityRendererProvider.Context context) {
        // The third argument sets a 0.2-block shadow radius.
        super(context, new SilverfishModel<>(context.m_174023_(ModelLayers.f_171235_)), 0.2f);
    }

    @Override
    public ResourceLocation m_5478_(GoldenBugEntity bug) {
        return TEXTURE;
    }
}
