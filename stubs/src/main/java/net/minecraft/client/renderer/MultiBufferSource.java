// Stand-in for Minecraft's MultiBufferSource: only what the mod calls, plain behaviour.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.resources.ResourceLocation;

// Host: the buffer a model draws into, chosen by texture.
public interface MultiBufferSource {
    VertexConsumer getBuffer(ResourceLocation texture);
}
