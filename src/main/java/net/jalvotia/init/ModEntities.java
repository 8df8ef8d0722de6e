/*
 * Registers ten entity types under jalvotia: eight mobs that ModItems gives spawn eggs, and two
 * projectiles. Each entry's supplier starts an EntityType.Builder from the entity's constructor
 * and a MobCategory, chains float and int settings, and ends by passing an id string to m_20712_.
 * Nothing is built until the DeferredRegister fires. The RegistryObject fields are the handles
 * other classes hold, and they must not be resolved with get() before registration.
 */
package net.jalvotia.init;

import net.jalvotia.entity.AncientGolemEntity;
import net.jalvotia.entity.BabyGhastEntity;
import net.jalvotia.entity.BoulderProjectileEntity;
import net.jalvotia.entity.FireflyEntity;
import net.jalvotia.entity.GoldenBugEntity;
import net.jalvotia.entity.IceSkeletonEntity;
import net.jalvotia.entity.RunningRabbitEntity;
import net.jalvotia.entity.ShadowWalkerEntity;
import net.jalvotia.entity.SmallFireballEntity;
import net.jalvotia.entity.WanderingDrownedEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "jalvotia");

    /**
     * The string in the last builder call repeats the jalvotia namespace and registry path. Rename
     * both together.
     */
    public static final RegistryObject<EntityType<WanderingDrownedEntity>> WANDERING_DROWNED =
            ENTITY_TYPES.register("wandering_drowned", () -> EntityType.Builder.m_20704_(WanderingDrownedEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_(new ResourceLocation("jalvotia", "wandering_drowned").toString()));

    /**
     * Worked example: new ResourceLocation("jalvotia", "running_rabbit").toString() yields
     * "jalvotia:running_rabbit", the same id that DeferredRegister forms for this entry.
     */
    public static final RegistryObject<EntityType<RunningRabbitEntity>> RUNNING_RABBIT =
            ENTITY_TYPES.register("running_rabbit", () -> EntityType.Builder.m_20704_(RunningRabbitEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.4f, 0.5f)
                    .m_20712_(new ResourceLocation("jalvotia", "running_rabbit").toString()));

    /**
     * Baby ghast is the only entry that adds the no-argument m_20719_ call before the id.
     */
    public static final RegistryObject<EntityType<BabyGhastEntity>> BABY_GHAST =
            ENTITY_TYPES.register("baby_ghast", () -> EntityType.Builder.m_20704_(BabyGhastEntity::new, MobCategory.MONSTER)
                    .m_20699_(2.0f, 2.0f)
                    .m_20719_()
                    .m_20712_(new ResourceLocation("jalvotia", "baby_ghast").toString()));

    /**
     * The explicit <SmallFireballEntity> witness fixes the builder's type argument. A chained
     * call's receiver takes no target type from the field, so without it T would have to be
     * inferred from the constructor reference alone. Only the two MISC projectiles pass ints to
     * m_20702_ and m_20717_. The registry name keeps the _projectile suffix, so the id is
     * jalvotia:small_fireball_projectile, not jalvotia:small_fireball.
     */
    public static final RegistryObject<EntityType<SmallFireballEntity>> SMALL_FIREBALL =
            ENTITY_TYPES.register("small_fireball_projectile", () -> EntityType.Builder.<SmallFireballEntity>m_20704_(SmallFireballEntity::new, MobCategory.MISC)
                    .m_20699_(0.3125f, 0.3125f)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_(new ResourceLocation("jalvotia", "small_fireball_projectile").toString()));

    /**
     * Golden bug is registered as MONSTER, not CREATURE like running rabbit, so it falls under the
     * hostile mob category rather than the passive one.
     */
    public static final RegistryObject<EntityType<GoldenBugEntity>> GOLDEN_BUG =
            ENTITY_TYPES.register("golden_bug", () -> EntityType.Builder.m_20704_(GoldenBugEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.4f, 0.3f)
                    .m_20712_(new ResourceLocation("jalvotia", "golden_bug").toString()));

    /**
     * Firefly is the only AMBIENT entry.
     */
    public static final RegistryObject<EntityType<FireflyEntity>> FIREFLY =
            ENTITY_TYPES.register("firefly", () -> EntityType.Builder.m_20704_(FireflyEntity::new, MobCategory.AMBIENT)
                    .m_20699_(0.3f, 0.3f)
                    .m_20712_(new ResourceLocation("jalvotia", "firefly").toString()));

    /**
     * Shadow walker reuses wandering drowned's 0.6f, 1.95f pair. Ice skeleton differs from that
     * pair only in its 1.99f.
     */
    public static final RegistryObject<EntityType<ShadowWalkerEntity>> SHADOW_WALKER =
            ENTITY_TYPES.register("shadow_walker", () -> EntityType.Builder.m_20704_(ShadowWalkerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_(new ResourceLocation("jalvotia", "shadow_walker").toString()));

    public static final RegistryObject<EntityType<IceSkeletonEntity>> ICE_SKELETON =
            ENTITY_TYPES.register("ice_skeleton", () -> EntityType.Builder.m_20704_(IceSkeletonEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.99f)
                    .m_20712_(new ResourceLocation("jalvotia", "ice_skeleton").toString()));

    public static final RegistryObject<EntityType<AncientGolemEntity>> ANCIENT_GOLEM =
            ENTITY_TYPES.register("ancient_golem", () -> EntityType.Builder.m_20704_(AncientGolemEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.96f, 3.78f)
                    .m_20712_(new ResourceLocation("jalvotia", "ancient_golem").toString()));

    /**
     * Unlike every other entry, the last call gets the bare path "boulder_projectile", not a
     * string prefixed with jalvotia:.
     */
    public static final RegistryObject<EntityType<BoulderProjectileEntity>> BOULDER_PROJECTILE =
            ENTITY_TYPES.register("boulder_projectile", () -> EntityType.Builder.<BoulderProjectileEntity>m_20704_(BoulderProjectileEntity::new, MobCategory.MISC)
                    .m_20699_(0.9f, 0.9f)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20712_("boulder_projectile"));
}
