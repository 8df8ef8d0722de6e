/*
 * Reuses the library drowned renderer with its model and layers, and replaces only the body
 * texture with a fixed one.
 */
package net.jalvotia.entity.renderer;

import net.minecraft.client.renderer.entity.DrownedRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Drowned;

public class WanderingDrownedRenderer extends DrownedRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("jalvotia", "textures/entity/zombie/wandering_drowned.png");

    public WanderingDrownedRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    public ResourceLocation getTextureLocation(Drowned drowned) {
        return TEXTURE;
    }

    /**
     * Delegates to the plain method above, so both return the same texture for any drowned passed
     * in.
     */
    @Override
    public ResourceLocation m_5478_(Drowned drowned) {
        return getTextureLocation(drowned);
    }
}
