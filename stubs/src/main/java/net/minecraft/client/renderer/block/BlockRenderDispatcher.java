// Stand-in for Minecraft's BlockRenderDispatcher: only what the mod calls, plain behaviour.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Matrix4f;

public class BlockRenderDispatcher {
    // Host: every block drawn, with the pose it was drawn at.
    public record Drawn(BlockState state, Matrix4f pose) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay) {
        drawn.add(new Drawn(state, new Matrix4f(poseStack.pose())));
    }
}
