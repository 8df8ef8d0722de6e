/*
 * Builds each registered entity renderer through a context that records every baked model root,
 * then draws into a buffer source that records requested textures and each drawn part's pose. The
 * first test checks each type's model scale, that its texture exists in the mod's assets or equals
 * TextureAtlas.f_118259_, and the boulder's drawn blocks. The second ties the golem model's limb
 * angles and render scale to walking, a slam wind-up and rage, moving the golem through those
 * states by ticking the test world.
 */
package net.jalvotia;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.jalvotia.entity.AncientGolemEntity;
import net.jalvotia.entity.model.AncientGolemModel;
import net.jalvotia.init.ModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class RenderersTest {
    final TestWorld world = new TestWorld();
    /** The root parts the context baked, latest last. */
    final List<ModelPart> baked = new ArrayList<>();
    /**
     * Overrides m_174023_ to keep every returned root, so tests can reach model parts after the
     * renderer is built.
     */
    final EntityRendererProvider.Context context = new EntityRendererProvider.Context() {
        @Override
        public ModelPart m_174023_(ModelLayerLocation layer) {
            ModelPart root = super.m_174023_(layer);
            baked.add(root);
            return root;
        }
    };
    /** Textures asked for and the pose of each part drawn in the last render. */
    final List<ResourceLocation> textures = new ArrayList<>();
    final Map<String, Matrix4f> parts = new HashMap<>();
    /**
     * Every texture request is logged. The returned consumer stores each part's name and pose, and
     * a later part with the same name replaces the earlier one.
     */
    final MultiBufferSource buffers = texture -> {
        textures.add(texture);
        return parts::put;
    };

    @SuppressWarnings({"unchecked", "rawtypes"})
    EntityRenderer<Entity> renderer(EntityType<?> type) {
        // The raw cast lets one helper build a renderer for any type from the host's stored
        // providers.
        return ((EntityRendererProvider) TestWorld.HOST.renderers.get(type)).create(context);
    }

    /** Renders as the game does; returns the scale the model was drawn at (0: no model). */
    float render(EntityRenderer<Entity> renderer, Entity entity) {
        PoseStack poseStack = new PoseStack();
        // Cleared before each render so the root entry comes only from this draw.
        parts.clear();
        renderer.m_7392_(entity, 0.0F, 0.0F, poseStack, buffers, 0xF000F0);
        // PoseStack starts at depth 1, so ending at 1 means every push was matched by a pop.
        assertEquals(1, poseStack.depth(), "pose stack balanced");
        Matrix4f root = parts.get("root");
        // The root pose's m00 entry is read as the scale. It is 0 when no part named root was
        // drawn.
        return root == null ? 0.0F : root.m00();
    }

    @Test
    void everyTypeRendersThroughItsRendererWithExistingTexture() {
        // Expected scales per type. Any type not listed must draw at 1.0, and 0 marks types that
        // draw no root part.
        Map<EntityType<?>, Float> scales = Map.of(ModEntities.BABY_GHAST.get(), 0.5F,
                ModEntities.FIREFLY.get(), 0.45F, ModEntities.ANCIENT_GOLEM.get(), 1.4F,
                ModEntities.SMALL_FIREBALL.get(), 0.0F, ModEntities.BOULDER_PROJECTILE.get(), 0.0F);
        BlockRenderDispatcher blocks = Minecraft.m_91087_().m_91289_();
        assertEquals(10, TestWorld.HOST.renderers.size());
        for (EntityType<?> type : TestWorld.HOST.renderers.keySet()) {
            Entity entity = type.m_20615_(world.level);
            EntityRenderer<Entity> renderer = renderer(type);
            blocks.drawn.clear();
            textures.clear();
            float scale = render(renderer, entity);
            assertEquals(scales.getOrDefault(type, 1.0F), scale, 1e-5, type.toString());
            ResourceLocation texture = renderer.m_5478_(entity);
            // When a model was drawn, the only texture requested must be the renderer's own
            // m_5478_.
            if (scale > 0) assertEquals(List.of(texture), textures);
            if (texture.m_135827_().equals("jalvotia")) {
                assertNotNull(getClass().getResource("/assets/jalvotia/" + texture.m_135815_()), texture.toString());
            } else {
                assertEquals(TextureAtlas.f_118259_, texture, type.toString());
            }
            if (type == ModEntities.BOULDER_PROJECTILE.get()) {
                List<Block> drawn = blocks.drawn.stream().map(d -> d.state().block).toList();
                // The boulder is drawn as three block states in this order, with the middle one
                // different.
                assertEquals(List.of(Blocks.f_50652_, Blocks.f_50079_, Blocks.f_50652_), drawn);
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void golemScaleAndPoseFollowWalkSlamAndRage() {
        world.floor(world.level, 63, 8, Blocks.f_50069_);
        ServerPlayer player = world.player(world.level, "Hero", 0.5, 64, 0.5);
        AncientGolemEntity golem = world.spawn(world.level, ModEntities.ANCIENT_GOLEM.get(), 5.5, 64, 0.5);
        EntityRenderer<Entity> renderer = renderer(ModEntities.ANCIENT_GOLEM.get());
        // The newest baked root is the one from the golem renderer just created.
        ModelPart root = baked.get(baked.size() - 1);
        ModelPart rightArm = root.m_171324_("right_arm"), leftArm = root.m_171324_("left_arm");
        AncientGolemModel<AncientGolemEntity> model = ((LivingEntityRenderer<AncientGolemEntity,
                AncientGolemModel<AncientGolemEntity>>) (Object) renderer).getModel();

        // Walking: arms and legs swing against each other; standing still holds them at rest.
        model.m_6973_(golem, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F);
        assertEquals(List.of(1.5F, -1.5F, -1.5F, 1.5F), List.of(rightArm.f_104203_, leftArm.f_104203_,
                root.m_171324_("right_leg").f_104203_, root.m_171324_("left_leg").f_104203_));
        assertEquals(1.4F, render(renderer, golem), 1e-5);
        // Rendering poses the model again from the golem's own state, and standing still puts the
        // right arm back to 0.
        assertEquals(0.0F, rightArm.f_104203_);

        // Awakened with the player in slam reach (out of melee reach): the slam winds up,
        // the golem grows and raises its arms.
        golem.m_6071_(player, InteractionHand.MAIN_HAND);
        // Ticks until the slam animation counter reads 9, giving up after 100 ticks.
        for (int i = 0; i < 100 && !(golem.isSlamming() && golem.getSlamAnimationTick() == 9); i++) world.level.tick();
        assertEquals(9, golem.getSlamAnimationTick());
        // At counter 9 the scale is 1.4 × 1.045 = 1.463, and both arms are raised to -0.7.
        assertEquals(1.4F * 1.045F, render(renderer, golem), 1e-5);
        assertEquals(-0.7F, rightArm.f_104203_, 1e-5);
        assertEquals(-0.7F, leftArm.f_104203_, 1e-5);
        assertTrue(rightArm.f_104205_ < 0 && leftArm.f_104205_ > 0, "arms spread");

        // Below 30% health: enraged, the scale pulses with time.
        golem.m_6469_(world.level.m_269111_().m_269425_(), 150.0F);
        // Waits until the golem is enraged and is neither slamming nor casting a wave, so the
        // scale comes from the rage pulse alone.
        for (int i = 0; i < 100 && (!golem.isEnraged() || golem.isSlamming() || golem.isCastingWave()); i++)
            world.level.tick();
        assertTrue(golem.isEnraged());
        float t = golem.f_19797_;
        // The scale is 1.4 × (1 + 0.03 sin(0.3 t)), with t the golem's tick count. At t = 10 this
        // gives about 1.4 × 1.0042 ≈ 1.406.
        assertEquals(1.4F * (1.0F + (float) Math.sin(t * 0.3) * 0.03F), render(renderer, golem), 1e-5);
    }
}
