/*
 * Registers the mod's creatures with the game on the mod event bus: attribute sets, spawn
 * placement rules and, on the client only, renderers and the artifact bag screen. Forge calls each
 * subscribed method during loading, and the methods share no state. They only read the registry
 * holders in ModEntities and ModMenuTypes, so those types must already be registered when the
 * events fire. Each spawn rule is a lambda that the game evaluates for a candidate position, on
 * top of the placement type and heightmap given beside it.
 */
package net.jalvotia.event;

import net.jalvotia.container.ArtifactBagScreen;
import net.jalvotia.entity.AncientGolemEntity;
import net.jalvotia.entity.BabyGhastEntity;
import net.jalvotia.entity.FireflyEntity;
import net.jalvotia.entity.GoldenBugEntity;
import net.jalvotia.entity.IceSkeletonEntity;
import net.jalvotia.entity.RunningRabbitEntity;
import net.jalvotia.entity.ShadowWalkerEntity;
import net.jalvotia.entity.WanderingDrownedEntity;
import net.jalvotia.entity.renderer.AncientGolemRenderer;
import net.jalvotia.entity.renderer.BabyGhastRenderer;
import net.jalvotia.entity.renderer.BoulderProjectileRenderer;
import net.jalvotia.entity.renderer.FireflyRenderer;
import net.jalvotia.entity.renderer.GoldenBugRenderer;
import net.jalvotia.entity.renderer.IceSkeletonRenderer;
import net.jalvotia.entity.renderer.RunningRabbitRenderer;
import net.jalvotia.entity.renderer.ShadowWalkerRenderer;
import net.jalvotia.entity.renderer.WanderingDrownedRenderer;
import net.jalvotia.init.ModEntities;
import net.jalvotia.init.ModMenuTypes;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Subscribing on the MOD bus is what delivers the attribute, spawn placement and client setup
 * events here; on the Forge game bus these methods would not receive them.
 */
@Mod.EventBusSubscriber(modid = "jalvotia", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each entry pairs a registered type with the result of calling m_22265_() on a static
        // value from that entity's class. SMALL_FIREBALL and BOULDER_PROJECTILE get renderers
        // below but no entry here.
        event.put(ModEntities.WANDERING_DROWNED.get(), WanderingDrownedEntity.m_34328_().m_22265_());
        event.put(ModEntities.RUNNING_RABBIT.get(), RunningRabbitEntity.m_29717_().m_22265_());
        event.put(ModEntities.BABY_GHAST.get(), BabyGhastEntity.m_32752_().m_22265_());
        event.put(ModEntities.GOLDEN_BUG.get(), GoldenBugEntity.createAttributes().m_22265_());
        event.put(ModEntities.FIREFLY.get(), FireflyEntity.m_27858_().m_22265_());
        event.put(ModEntities.SHADOW_WALKER.get(), ShadowWalkerEntity.m_32166_().m_22265_());
        event.put(ModEntities.ICE_SKELETON.get(), IceSkeletonEntity.m_32166_().m_22265_());
        event.put(ModEntities.ANCIENT_GOLEM.get(), AncientGolemEntity.m_28883_().m_22265_());
    }

    /**
     * All seven rules use REPLACE, so any placement already set for a type is overwritten by the
     * predicate given here. ANCIENT_GOLEM has attributes and a renderer but no spawn rule in this
     * method.
     */
    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        event.register(ModEntities.WANDERING_DROWNED.get(),
            SpawnPlacements.Type.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> {
                // The position, the block above (m_7494_) and the block below (m_7495_) must all
                // match tag f_13131_, and Y must be under 62. The checks short-circuit from left
                // to right, so m_188503_(4) is only called once the others pass, and the rule then
                // succeeds only when it returns 0.
                return level.m_6425_(pos).m_205070_(FluidTags.f_13131_)
                    && level.m_6425_(pos.m_7494_()).m_205070_(FluidTags.f_13131_)
                    && level.m_6425_(pos.m_7495_()).m_205070_(FluidTags.f_13131_)
                    && pos.m_123342_() < 62
                    && random.m_188503_(4) == 0;
            },
            SpawnPlacementRegisterEvent.Operation.REPLACE);

        event.register(ModEntities.RUNNING_RABBIT.get(),
            SpawnPlacements.Type.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> {
                // The block under the position must carry tag f_184228_ and m_45524_(pos, 0) must
                // exceed 8. FIREFLY uses the same tag but needs the value under 8, so a value of
                // exactly 8 fails both rules.
                return level.m_8055_(pos.m_7495_()).m_204336_(net.minecraft.tags.BlockTags.f_184228_)
                    && level.m_45524_(pos, 0) > 8;
            },
            SpawnPlacementRegisterEvent.Operation.REPLACE);

        event.register(ModEntities.BABY_GHAST.get(),
            SpawnPlacements.Type.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> {
                // Only difficulty gates this rule, so any position passes unless the level is
                // PEACEFUL.
                return level.m_46791_() != net.minecraft.world.Difficulty.PEACEFUL;
            },
            SpawnPlacementRegisterEvent.Operation.REPLACE);

        event.register(ModEntities.GOLDEN_BUG.get(),
            SpawnPlacements.Type.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> {
                // Each check returns early in order. Y 51 is rejected and Y 50 is allowed, then
                // PEACEFUL is rejected, then an m_45524_ value above 7, and finally the block
                // below must satisfy m_60804_.
                if (pos.m_123342_() > 50) return false;
                if (level.m_46791_() == Difficulty.PEACEFUL) return false;
                if (level.m_45524_(pos, 0) > 7) return false;
                net.minecraft.core.BlockPos below = pos.m_7495_();
                if (!level.m_8055_(below).m_60804_(level, below)) return false;
                return true;
            },
            SpawnPlacementRegisterEvent.Operation.REPLACE);

        event.register(ModEntities.FIREFLY.get(),
            SpawnPlacements.Type.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> {
                // This mirrors RUNNING_RABBIT with the light comparison flipped: for example, a
                // value of 7 passes here and fails there.
                return level.m_8055_(pos.m_7495_()).m_204336_(net.minecraft.tags.BlockTags.f_184228_)
                    && level.m_45524_(pos, 0) < 8;
            },
            SpawnPlacementRegisterEvent.Operation.REPLACE);

        event.register(ModEntities.ICE_SKELETON.get(),
            SpawnPlacements.Type.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> {
                if (level.m_46791_() == Difficulty.PEACEFUL) return false;
                // Clear sky - requires line of sight to the sky
                if (!level.m_45527_(pos)) return false;
                // Spawns at night or in low light
                long dayTime = level.m_6106_().m_6792_() % 24000L;
                // The time is first reduced modulo 24000, so a value of 37000 becomes 13000 and
                // counts as night. The window runs from 13000 to 23000 inclusive at both ends.
                boolean isNight = dayTime >= 13000L && dayTime <= 23000L;
                boolean isDark = level.m_45524_(pos, 0) < 8;
                // Either condition is enough. An m_45524_ value of 5 at time 6000 passes, and so
                // does a value of 12 at time 15000.
                if (!isNight && !isDark) return false;
                net.minecraft.core.BlockPos below = pos.m_7495_();
                // The solid-ground check only runs after the sky and time tests have passed.
                if (!level.m_8055_(below).m_60804_(level, below)) return false;
                return true;
            },
            SpawnPlacementRegisterEvent.Operation.REPLACE);

        event.register(ModEntities.SHADOW_WALKER.get(),
            SpawnPlacements.Type.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> {
                // These are the same checks as ICE_SKELETON without the low-light alternative. At
                // time 12999 the rule fails however dark the position is.
                if (level.m_46791_() == Difficulty.PEACEFUL) return false;
                if (!level.m_45527_(pos)) return false;
                long dayTime = level.m_6106_().m_6792_() % 24000L;
                boolean isNight = dayTime >= 13000L && dayTime <= 23000L;
                if (!isNight) return false;
                net.minecraft.core.BlockPos below = pos.m_7495_();
                if (!level.m_8055_(below).m_60804_(level, below)) return false;
                return true;
            },
            SpawnPlacementRegisterEvent.Operation.REPLACE);
    }

    /**
     * Dist.CLIENT keeps this nested class from being loaded on a dedicated server, where the
     * renderer and screen classes cannot be used.
     */
    @Mod.EventBusSubscriber(modid = "jalvotia", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.WANDERING_DROWNED.get(), WanderingDrownedRenderer::new);
            event.registerEntityRenderer(ModEntities.RUNNING_RABBIT.get(), RunningRabbitRenderer::new);
            event.registerEntityRenderer(ModEntities.BABY_GHAST.get(), BabyGhastRenderer::new);
            // SMALL_FIREBALL reuses the vanilla ThrownItemRenderer instead of a mod renderer.
            event.registerEntityRenderer(ModEntities.SMALL_FIREBALL.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(ModEntities.GOLDEN_BUG.get(), GoldenBugRenderer::new);
            event.registerEntityRenderer(ModEntities.FIREFLY.get(), FireflyRenderer::new);
            event.registerEntityRenderer(ModEntities.SHADOW_WALKER.get(), ShadowWalkerRenderer::new);
            event.registerEntityRenderer(ModEntities.ICE_SKELETON.get(), IceSkeletonRenderer::new);
            event.registerEntityRenderer(ModEntities.ANCIENT_GOLEM.get(), AncientGolemRenderer::new);
            event.registerEntityRenderer(ModEntities.BOULDER_PROJECTILE.get(), BoulderProjectileRenderer::new);
        }

        /**
         * This handler is subscribed but adds no layer definitions.
         */
        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        }

        @SubscribeEvent
        public static void clientSetup(FMLClientSetupEvent event) {
            // enqueueWork runs the registration on the main thread instead of the parallel worker
            // that delivers FMLClientSetupEvent.
            event.enqueueWork(() -> {
                // The factory passed to MenuScreens.m_96206_ builds a new ArtifactBagScreen from
                // the menu, the player inventory and the title each time this menu type opens on
                // the client.
                net.minecraft.client.gui.screens.MenuScreens.m_96206_(
                    ModMenuTypes.ARTIFACT_BAG_MENU.get(),
                    (menu, inventory, title) -> new ArtifactBagScreen(menu, inventory, title));
            });
        }
    }
}
