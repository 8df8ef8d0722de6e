// Stand-in for Minecraft's EntityModel: only what the mod calls, plain behaviour.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

// Also plays the game's Model, which the mod does not name.
public abstract class EntityModel<T extends Entity> {
    // Host: the vanilla models keep no pose of their own and draw their baked root whole.
    private final ModelPart root;

    protected EntityModel() {
        this(null);
    }

    protected EntityModel(ModelPart root) {
        this.root = root;
    }

    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
    }

    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
