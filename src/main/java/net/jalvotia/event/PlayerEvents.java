/*
 * Forge event handlers that give mod artifacts their effects and add mod item drops. Most tick,
 * fall, hurt and death effects first call hasArtifactInBag, so an artifact takes effect only while
 * it sits inside a bag stack in the player's inventory. Per-player state is kept in two places:
 * revivalCooldowns and wasShifting are static in-memory collections keyed by UUID and shared by
 * all players, while one-time flags and the potion countdown are stored in each player's
 * persistent CompoundTag. On ticks where f_19797_ is a multiple of 40, scanAndTrackArtifacts
 * records each artifact the player holds, and then checkCollectionBonus spawns the reward potion
 * once all ten keys are recorded. handleGodPotionFalling then counts the stored timer down by one
 * on each later tick.
 */
package net.jalvotia.event;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.jalvotia.entity.AncientGolemEntity;
import net.jalvotia.entity.BabyGhastEntity;
import net.jalvotia.entity.FireflyEntity;
import net.jalvotia.entity.GoldenBugEntity;
import net.jalvotia.entity.IceSkeletonEntity;
import net.jalvotia.entity.RunningRabbitEntity;
import net.jalvotia.entity.ShadowWalkerEntity;
import net.jalvotia.item.ArtifactBagItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jalvotia", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerEvents {

    // Tracks revival cooldown per player (UUID → last-used timestamp in ms)
    private static final Map<UUID, Long> revivalCooldowns = new HashMap<>();
    /**
     * That is 600,000 ms. It is compared against System.currentTimeMillis differences, so the
     * cooldown counts real elapsed time rather than game ticks.
     */
    private static final long REVIVAL_COOLDOWN_MS = 10 * 60 * 1000L; // 10 minutes

    // Tracks which players were sneaking with the cloak (for the short invisibility after release)
    private static final Set<UUID> wasShifting = new HashSet<>();

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        // Nothing is given when m_9236_().f_46443_ is true.
        if (player.m_9236_().f_46443_) return;
        CompoundTag data = player.getPersistentData();
        // The flag is written right after m_36356_ is called, so each player gets the book on one
        // login only and later logins skip this block.
        if (!data.m_128471_("jalvotia_book_given")) {
            player.m_36356_(new ItemStack(net.jalvotia.init.ModItems.LORE_BOOK.get()));
            data.m_128379_("jalvotia_book_given", true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Forge fires PlayerTickEvent in both a START and an END phase; handling only START keeps
        // every effect below to one run per tick.
        if (event.phase != TickEvent.Phase.START) return;
        Player player = event.player;

        // Water Runners
        if (hasArtifactInBag(player, net.jalvotia.init.ModItems.WATER_RUNNERS.get())) {
            // Unlike the branches below, this one has no m_9236_().f_46443_ check. It is also
            // skipped while m_6144_() is true.
            if (!player.m_6144_()) handleWaterWalking(player);
        }

        // Jumper: keep Jump Boost II refreshed
        if (!player.m_9236_().f_46443_ && hasArtifactInBag(player, net.jalvotia.init.ModItems.JUMPER.get())) {
            // The effect is re-added when absent or when m_19557_ on the current one drops below
            // 10. With the 40-tick duration given here, that means a refresh about every 31 ticks.
            // Amplifier 1 gives level II, and the three false flags keep it ambient-free, without
            // particles and without an icon.
            if (!player.m_21023_(MobEffects.f_19603_) || player.m_21124_(MobEffects.f_19603_).m_19557_() < 10) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 40, 1, false, false, false));
            }
        }

        // Magnet: pull nearby dropped items toward player
        if (!player.m_9236_().f_46443_ && hasArtifactInBag(player, net.jalvotia.init.ModItems.MAGNET.get())) {
            handleMagnet(player);
        }

        // Invisibility Cloak: sneak → invisibility and nearby mobs lose their target
        if (!player.m_9236_().f_46443_ && hasArtifactInBag(player, net.jalvotia.init.ModItems.INVISIBILITY_CLOAK.get())) {
            handleInvisibilityCloak(player);
        } else if (!player.m_9236_().f_46443_) {
            // Player no longer holds the cloak — clean up tracking
            wasShifting.remove(player.m_20148_());
        }

        // Revival Totem: notify player when cooldown expires
        if (!player.m_9236_().f_46443_ && hasArtifactInBag(player, net.jalvotia.init.ModItems.REVIVAL_TOTEM.get())) {
            UUID id = player.m_20148_();
            // There is no entry until a revival has happened, so nothing is announced for a totem
            // that has never been used.
            if (revivalCooldowns.containsKey(id)) {
                long elapsed = System.currentTimeMillis() - revivalCooldowns.get(id);
                // Example: a revival stored at t = 1,000,000 ms is announced from t = 1,600,000 ms
                // on. The flag makes the message appear once per cooldown, and onPlayerDeath
                // resets it.
                if (elapsed >= REVIVAL_COOLDOWN_MS && !player.getPersistentData().m_128471_("jalvotia_revival_ready_notified")) {
                    player.m_5661_(Component.m_237115_("message.jalvotia.revival_ready"), true);
                    player.getPersistentData().m_128379_("jalvotia_revival_ready_notified", true);
                }
            }
        }

        // Collection bonus check — run every 2 seconds (40 ticks)
        if (!player.m_9236_().f_46443_ && player.f_19797_ % 40 == 0) {
            scanAndTrackArtifacts(player);
            checkCollectionBonus(player);
        }

        if (!player.m_9236_().f_46443_) {
            // This is called on every server tick and does nothing unless a countdown was started
            // by checkCollectionBonus.
            handleGodPotionFalling(player);
        }
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        // Gravity Sphere: full fall damage immunity
        if (hasArtifactInBag(player, net.jalvotia.init.ModItems.GRAVITY_SPHERE.get())) {
            // Cancelling LivingFallEvent stops the fall from being processed. There is no side
            // check, so this applies wherever the event fires.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        // Ice Ring: freeze attackers with Slowness III + particles + sound
        if (hasArtifactInBag(player, net.jalvotia.init.ModItems.ICE_RING.get())) {
            // Only damage whose m_7639_() source is a LivingEntity is handled; damage from any
            // other source gets no response.
            if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
                // Amplifier 2 for 100 ticks. The new instance is applied on every hit, even while
                // the attacker still has one.
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2, false, false, false));
                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_175821_,
                        attacker.m_20185_(), attacker.m_20186_() + 1, attacker.m_20189_(),
                        15, 0.5, 0.8, 0.5, 0.02);
                }
                player.m_9236_().m_5594_(null, attacker.m_20183_(), SoundEvents.f_11983_, net.minecraft.sounds.SoundSource.PLAYERS, 0.5f, 1.5f);
            }
        }
    }

    /**
     * HIGHEST priority lets this handler cancel the death before listeners at lower priorities see
     * it; by default, Forge does not pass cancelled events to those listeners.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;
        // Revival Totem: cancel death, restore hearts, grant buffs (10-min cooldown)
        if (hasArtifactInBag(player, net.jalvotia.init.ModItems.REVIVAL_TOTEM.get())) {
            UUID id = player.m_20148_();
            long now = System.currentTimeMillis();
            // Returning without cancelling lets the death go ahead. Example: last revival at
            // 1,000,000 ms and death at 1,300,000 ms gives 300,000 < 600,000, so the player dies.
            if (revivalCooldowns.containsKey(id) && (now - revivalCooldowns.get(id)) < REVIVAL_COOLDOWN_MS) return;
            event.setCanceled(true);
            // m_21153_ is set to half of m_21233_; for example, 20 becomes 10.
            player.m_21153_(player.m_21233_() / 2.0f);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_,  100, 2, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_,   200, 1, false, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200, 0, false, false, false));
            // The new timestamp starts the next cooldown, and resetting the flag lets onPlayerTick
            // announce the end of that cooldown once.
            revivalCooldowns.put(id, now);
            player.getPersistentData().m_128379_("jalvotia_revival_ready_notified", false);
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123767_,
                    player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                    50, 1.0, 1.5, 1.0, 0.3);
            }
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12513_, net.minecraft.sounds.SoundSource.PLAYERS, 1.0f, 1.0f);
            player.m_5661_(Component.m_237115_("message.jalvotia.revival_saved"), true);
        }
    }

    @SubscribeEvent
    public static void onMobDrop(LivingDropsEvent event) {
        // The position is read once, and every added drop spawns at the dying entity's
        // coordinates.
        var level = event.getEntity().m_9236_();
        double x = event.getEntity().m_20185_();
        double y = event.getEntity().m_20186_();
        double z = event.getEntity().m_20189_();

        // This else-if chain adds drops for at most one entity type; the Evoker check further down
        // runs separately.
        if (event.getEntity() instanceof BabyGhastEntity) {
            event.getDrops().add(new ItemEntity(level, x, y, z,
                new ItemStack(net.jalvotia.init.ModItems.GRAVITY_SPHERE.get())));
        } else if (event.getEntity() instanceof RunningRabbitEntity) {
            event.getDrops().add(new ItemEntity(level, x, y, z,
                new ItemStack(net.jalvotia.init.ModItems.JUMPER.get())));
        } else if (event.getEntity() instanceof net.minecraft.world.entity.monster.Drowned
                && !(event.getEntity() instanceof net.jalvotia.entity.WanderingDrownedEntity)) {
            // Regular drowned: 50% chance to drop 1-2 ancient coins
            if (event.getEntity().m_217043_().m_188501_() < 0.5f) {
                // The count is drawn separately from the chance roll above, so the two random
                // results are independent.
                int count = 1 + event.getEntity().m_217043_().m_188503_(2);
                event.getDrops().add(new ItemEntity(level, x, y, z, new ItemStack(net.jalvotia.init.ModItems.ANCIENT_COIN.get(), count)));
            }
        } else if (event.getEntity() instanceof GoldenBugEntity) {
            // Magnet: always drop. Golden Eye: 50% chance.
            event.getDrops().add(new ItemEntity(level, x, y, z,
                new ItemStack(net.jalvotia.init.ModItems.MAGNET.get())));
            // This is a fresh random draw, separate from the guaranteed Magnet drop.
            if (event.getEntity().m_217043_().m_188501_() < 0.5f) {
                event.getDrops().add(new ItemEntity(level, x, y, z,
                    new ItemStack(net.jalvotia.init.ModItems.GOLDEN_EYE.get())));
            }
        } else if (event.getEntity() instanceof FireflyEntity) {
            // Magic Dust: always drop 1-2. Firefly Wing: 50% chance.
            int dustCount = 1 + event.getEntity().m_217043_().m_188503_(2);
            event.getDrops().add(new ItemEntity(level, x, y, z,
                new ItemStack(net.jalvotia.init.ModItems.MAGIC_DUST.get(), dustCount)));
            if (event.getEntity().m_217043_().m_188501_() < 0.5f) {
                event.getDrops().add(new ItemEntity(level, x, y, z,
                    new ItemStack(net.jalvotia.init.ModItems.FIREFLY_WING.get())));
            }
        } else if (event.getEntity() instanceof ShadowWalkerEntity) {
            // Invisibility Cloak: always drop. Shadow Fragment: 25% chance.
            event.getDrops().add(new ItemEntity(level, x, y, z,
                new ItemStack(net.jalvotia.init.ModItems.INVISIBILITY_CLOAK.get())));
            // A single draw below 0.25 gives the one-in-four chance.
            if (event.getEntity().m_217043_().m_188501_() < 0.25f) {
                event.getDrops().add(new ItemEntity(level, x, y, z,
                    new ItemStack(net.jalvotia.init.ModItems.SHADOW_FRAGMENT.get())));
            }
        } else if (event.getEntity() instanceof IceSkeletonEntity) {
            // Ice Ring: always drop. Frozen Bone: 60% chance of 1-2.
            event.getDrops().add(new ItemEntity(level, x, y, z,
                new ItemStack(net.jalvotia.init.ModItems.ICE_RING.get())));
            // When the 0.6 roll passes, a second draw sets the stack size.
            if (event.getEntity().m_217043_().m_188501_() < 0.6f) {
                int boneCount = 1 + event.getEntity().m_217043_().m_188503_(2);
                event.getDrops().add(new ItemEntity(level, x, y, z,
                    new ItemStack(net.jalvotia.init.ModItems.FROZEN_BONE.get(), boneCount)));
            }
        } else if (event.getEntity() instanceof AncientGolemEntity) {
            // Boss: drops Ancient Heart + Time Clock (both guaranteed)
            event.getDrops().add(new ItemEntity(level, x, y, z,
                new ItemStack(net.jalvotia.init.ModItems.ANCIENT_HEART.get())));
            event.getDrops().add(new ItemEntity(level, x, y, z,
                new ItemStack(net.jalvotia.init.ModItems.TIME_CLOCK.get())));
        }

        // Evoker: 50% chance to drop Revival Totem instead of Totem of Undying
        if (event.getEntity() instanceof net.minecraft.world.entity.monster.Evoker) {
            // When this roll fails, the vanilla drops are left as they are.
            if (event.getEntity().m_217043_().m_188501_() < 0.5f) {
                // Remove vanilla Totem of Undying drop and add Revival Totem
                event.getDrops().removeIf(drop -> drop.m_32055_().m_150930_(net.minecraft.world.item.Items.f_42747_));
                event.getDrops().add(new ItemEntity(level, x, y, z,
                    new ItemStack(net.jalvotia.init.ModItems.REVIVAL_TOTEM.get())));
            }
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private static boolean hasArtifactInBag(Player player, net.minecraft.world.item.Item artifact) {
        Inventory inv = player.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (ArtifactBagItem.isAnyBag(stack) && ArtifactBagItem.containsItem(stack, artifact)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Player velocity is changed only when the feet block or the block below holds water and
     * m_5842_() is false.
     */
    private static void handleWaterWalking(Player player) {
        Level level = player.m_9236_();
        BlockPos pos = player.m_20183_();
        BlockPos belowPos = pos.m_7495_();

        // Check if player is in or just above water
        boolean inWater = level.m_6425_(pos).m_205070_(FluidTags.f_13131_);
        boolean aboveWater = level.m_6425_(belowPos).m_205070_(FluidTags.f_13131_);

        if (!inWater && !aboveWater) return;
        // When m_5842_() is true, the method exits before any velocity or position is changed.
        if (player.m_5842_()) return;

        // Freeze downward velocity so player stays on surface
        Vec3 motion = player.m_20184_();
        // Only downward motion is zeroed, so jumping, which is upward motion, is left alone.
        // Resetting f_19789_ keeps fall distance from building up while the player is held at the
        // surface.
        if (motion.f_82480_ < 0) {
            player.m_20334_(motion.f_82479_, 0, motion.f_82481_);
            player.m_6853_(true);
            player.f_19789_ = 0;
        }

        // Nudge player up if sinking into water
        if (inWater && motion.f_82480_ <= 0) {
            // Example: y = 62.4 is moved to 62.9, that is, 0.9 above the floor of the current
            // block.
            double surfaceY = Math.floor(player.m_20186_()) + 0.9;
            player.m_6034_(player.m_20185_(), surfaceY, player.m_20189_());
        }
    }

    private static void handleMagnet(Player player) {
        double range = 10.0;
        // The player's box is grown by range on every side, so the scan is a cube. Its corners lie
        // farther than 10 blocks away, up to about 17.
        AABB box = player.m_20191_().m_82400_(range);
        List<ItemEntity> items = player.m_9236_().m_6443_(ItemEntity.class, box,
                item -> item.m_6084_() && !item.m_32063_());
        for (ItemEntity item : items) {
            double dist = item.m_20270_(player);
            // Items within 1.5 blocks are left alone; farther items get a new velocity.
            if (dist > 1.5) {
                // Pull toward a point half a block above the player's feet
                Vec3 dir = player.m_20182_().m_82520_(0, 0.5, 0).m_82546_(item.m_20182_()).m_82541_();
                // Pull strength scales with distance: faster when close, slower near the edge of the range
                double speed = 0.15 + (1.0 - dist / range) * 0.2; // 0.15–0.35 blocks/tick
                // dir has unit length, so the speed value alone sets the pull per tick.
                item.m_20256_(dir.m_82490_(speed));
                item.f_19812_ = true;
            }
        }
    }

    private static void handleInvisibilityCloak(Player player) {
        UUID id = player.m_20148_();
        // While m_6144_() holds, this branch runs on every tick, and the refresh below follows the
        // same 40-tick and under-10 rule used for Jumper.
        if (player.m_6144_()) {
            // Sneaking → keep invisibility refreshed
            if (!player.m_21023_(MobEffects.f_19609_) ||
                    player.m_21124_(MobEffects.f_19609_).m_19557_() < 10) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 40, 0, false, false, false));
            }
            // Clear aggro toward player
            List<net.minecraft.world.entity.Mob> nearbyMobs = player.m_9236_().m_45976_(
                net.minecraft.world.entity.Mob.class,
                player.m_20191_().m_82400_(48));
            for (net.minecraft.world.entity.Mob mob : nearbyMobs) {
                // Only mobs whose m_5448_() is this exact player get m_6710_(null); mobs targeting
                // anything else inside the 48-block box keep their target.
                if (mob.m_5448_() == player) mob.m_6710_(null);
            }
            wasShifting.add(id);
        } else if (wasShifting.contains(id)) {
            // Just stopped sneaking → give 3-second transition
            wasShifting.remove(id);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 60, 0, false, false, false));
        }
    }

    // ── Collection bonus check ─────────────────────────────────────────────────

    private static final String[] ARTIFACT_KEYS = {
        "water_runners", "jumper", "gravity_sphere", "earth_core",
        "dimensional_teleport", "magnet", "invisibility_cloak",
        "ice_ring", "time_clock", "revival_totem"
    };

    private static net.minecraft.world.item.Item[] getAllArtifacts() {
        // The array is rebuilt by calling each registry entry's get() every time it is used, which
        // happens once every 40 ticks per player.
        return new net.minecraft.world.item.Item[]{
            net.jalvotia.init.ModItems.WATER_RUNNERS.get(),
            net.jalvotia.init.ModItems.JUMPER.get(),
            net.jalvotia.init.ModItems.GRAVITY_SPHERE.get(),
            net.jalvotia.init.ModItems.EARTH_CORE.get(),
            net.jalvotia.init.ModItems.DIMENSIONAL_TELEPORT.get(),
            net.jalvotia.init.ModItems.MAGNET.get(),
            net.jalvotia.init.ModItems.INVISIBILITY_CLOAK.get(),
            net.jalvotia.init.ModItems.ICE_RING.get(),
            net.jalvotia.init.ModItems.TIME_CLOCK.get(),
            net.jalvotia.init.ModItems.REVIVAL_TOTEM.get()
        };
    }

    private static void scanAndTrackArtifacts(net.minecraft.world.entity.player.Player player) {
        Item[] artifacts = getAllArtifacts();
        net.minecraft.world.entity.player.Inventory inv = player.m_150109_();
        for (int ai = 0; ai < artifacts.length; ai++) {
            String persistKey = "jalvotia_found_" + ARTIFACT_KEYS[ai];
            // Flags are only ever set here, never cleared, so an artifact counts once it has been
            // held, even if it is later dropped.
            if (player.getPersistentData().m_128471_(persistKey)) continue; // already found, skip
            Item artifact = artifacts[ai];
            for (int i = 0; i < inv.m_6643_(); i++) {
                net.minecraft.world.item.ItemStack stack = inv.m_8020_(i);
                // Unlike hasArtifactInBag, a loose stack also counts here.
                if (stack.m_150930_(artifact)) {
                    player.getPersistentData().m_128379_(persistKey, true);
                    break;
                }
                // Every bag kind is looked into, as in hasArtifactInBag.
                if (net.jalvotia.item.ArtifactBagItem.isAnyBag(stack)
                        && net.jalvotia.item.ArtifactBagItem.containsItem(stack, artifact)) {
                    // The break stops the slot scan at the first hit, and the outer loop moves on
                    // to the next artifact.
                    player.getPersistentData().m_128379_(persistKey, true);
                    break;
                }
            }
        }
    }

    private static void checkCollectionBonus(net.minecraft.world.entity.player.Player player) {
        // The given flag makes the reward a one-time event per player.
        if (player.getPersistentData().m_128471_("jalvotia_god_potion_given")) return;
        for (String key : ARTIFACT_KEYS) {
            // Returns at the first missing key, so the spawn happens only when all ten
            // "jalvotia_found_" flags are true.
            if (!player.getPersistentData().m_128471_("jalvotia_found_" + key)) return;
        }
        // The potion is spawned first, and the flag and the 120-tick timer are written afterwards;
        // the timer drives handleGodPotionFalling.
        spawnGodPotionFromSky(player);
        player.getPersistentData().m_128379_("jalvotia_god_potion_given", true);
        player.getPersistentData().m_128405_("jalvotia_potion_timer", 120); // 6 seconds countdown
    }

    private static void spawnGodPotionFromSky(net.minecraft.world.entity.player.Player player) {
        if (player.m_9236_() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            // The potion appears 12 blocks above the player's position, at the same x and z.
            net.minecraft.world.entity.item.ItemEntity entity = new net.minecraft.world.entity.item.ItemEntity(
                serverLevel,
                player.m_20185_(), player.m_20186_() + 12, player.m_20189_(),
                new net.minecraft.world.item.ItemStack(net.jalvotia.init.ModItems.GOD_POTION.get())
            );
            entity.m_32010_(80);
            entity.m_146915_(true);
            // Starting velocity is (0, −0.05, 0), a slow downward motion.
            entity.m_20334_(0, -0.05, 0);
            serverLevel.m_7967_(entity);
            serverLevel.m_5594_(null, player.m_20183_(),
                net.minecraft.sounds.SoundEvents.f_144243_,
                net.minecraft.sounds.SoundSource.PLAYERS, 1.0f, 0.8f);
        }
    }

    private static void handleGodPotionFalling(net.minecraft.world.entity.player.Player player) {
        // Holds 120 right after the reward. Any value of 0 or less ends the countdown.
        int timer = player.getPersistentData().m_128451_("jalvotia_potion_timer");
        if (timer <= 0) return;
        // One step per call. Since onPlayerTick calls this on every server tick, 120 reaches 0
        // after 120 calls, and the message and particles stop on the call that reads 0.
        player.getPersistentData().m_128405_("jalvotia_potion_timer", timer - 1);
        player.m_5661_(
            net.minecraft.network.chat.Component.m_237115_("message.jalvotia.look_up"), true);
        if (player.m_9236_() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            // The filter matches every GOD_POTION item within 20 blocks, not just the one spawned
            // for this player, and each match gets 2 particles on every call.
            var potions = serverLevel.m_6443_(net.minecraft.world.entity.item.ItemEntity.class,
                player.m_20191_().m_82400_(20),
                e -> e.m_32055_().m_150930_(net.jalvotia.init.ModItems.GOD_POTION.get()));
            for (var p : potions) {
                serverLevel.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123810_,
                    p.m_20185_(), p.m_20186_() + 0.3, p.m_20189_(), 2, 0.2, 0.2, 0.2, 0.01);
            }
        }
    }
}
