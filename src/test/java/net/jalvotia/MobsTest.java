/*
 * Checks what mod and vanilla mobs drop, each spawn rule the host recorded, the Wandering Drowned
 * trading and then turning hostile, the Running Rabbit's stats and hurt particles, and the Baby
 * Ghast's aim and firing rate. Drops are collected by killing a freshly spawned mob with one huge
 * player hit and reading the item entities added to the level after that point. Random drops are
 * compared as the set of outcomes over 40 kills. Spawn rules are called directly against
 * hand-placed blocks, times of day and difficulty.
 */
package net.jalvotia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.jalvotia.entity.AncientGolemEntity;
import net.jalvotia.entity.BabyGhastEntity;
import net.jalvotia.entity.RunningRabbitEntity;
import net.jalvotia.entity.WanderingDrownedEntity;
import net.jalvotia.init.ModEntities;
import net.jalvotia.init.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** J25-J29: drops, spawn rules, Wandering Drowned, Running Rabbit, Baby Ghast, run from the host loader. */
class MobsTest {
    final TestWorld w = new TestWorld();
    final ServerLevel level = w.level;

    /**
     * Built from the attacker's own damage sources with the attacker passed in, so every hit in
     * these tests names who struck.
     */
    static DamageSource hitBy(LivingEntity attacker) {
        return attacker.m_269291_().m_269333_(attacker);
    }

    static String id(ItemStack stack) {
        // Formats a stack as its key's m_135815_, a space, then m_41613_, giving strings such as
        // "magic_dust 2" as in the sets below.
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_() + " " + stack.m_41613_();
    }

    /** Kills a fresh mob of the type with one player hit (a dormant golem is woken first); its drops, joined. */
    String drops(EntityType<? extends Mob> type, ServerPlayer player) {
        Mob mob = w.spawn(level, type, 0, 64, 0);
        if (mob instanceof AncientGolemEntity) player.interactOn(mob, InteractionHand.MAIN_HAND);
        // Any entity added after this index counts as a drop, which relies on new entities being
        // appended to level.entities.
        int before = level.entities.size();
        // The hit must be accepted and must kill in one blow, or the drop list would be empty.
        assertTrue(mob.m_6469_(hitBy(player), 10000f));
        assertFalse(mob.m_6084_());
        // Only item entities are kept, joined in spawn order, so the expected strings also fix the
        // order of drops.
        return level.entities.subList(before, level.entities.size()).stream()
                .filter(e -> e instanceof ItemEntity).map(e -> id(((ItemEntity) e).m_32055_()))
                .collect(Collectors.joining(", "));
    }

    /** What 40 kills gave: with the seeded RNGs every outcome of these chances shows (each misses with p < 1e-4). */
    Set<String> outcomes(EntityType<? extends Mob> type, ServerPlayer player) {
        Set<String> seen = new HashSet<>();
        // Each kill's string goes into a set, so repeated outcomes collapse and the order of kills
        // does not matter.
        for (int i = 0; i < 40; i++) seen.add(drops(type, player));
        return seen;
    }

    @Test
    void killingEachMobGivesItsCodedDrops() {
        w.floor(level, 63, 6, Blocks.f_50069_);
        ServerPlayer p = w.player(level, "Hunter", 3, 64, 0);
        // Fixed drops are compared as exact strings. An empty string means no item entity appeared
        // at all.
        assertEquals("gravity_sphere 1", drops(ModEntities.BABY_GHAST.get(), p));
        assertEquals("jumper 1", drops(ModEntities.RUNNING_RABBIT.get(), p));
        assertEquals("", drops(ModEntities.WANDERING_DROWNED.get(), p));
        assertEquals("ancient_heart 1, time_clock 1", drops(ModEntities.ANCIENT_GOLEM.get(), p));
        assertEquals(Set.of("magnet 1", "magnet 1, golden_eye 1"), outcomes(ModEntities.GOLDEN_BUG.get(), p));
        assertEquals(Set.of("magic_dust 1", "magic_dust 2", "magic_dust 1, firefly_wing 1",
                "magic_dust 2, firefly_wing 1"), outcomes(ModEntities.FIREFLY.get(), p));
        assertEquals(Set.of("invisibility_cloak 1", "invisibility_cloak 1, shadow_fragment 1"),
                outcomes(ModEntities.SHADOW_WALKER.get(), p));
        assertEquals(Set.of("ice_ring 1", "ice_ring 1, frozen_bone 1", "ice_ring 1, frozen_bone 2"),
                outcomes(ModEntities.ICE_SKELETON.get(), p));
        // Vanilla mobs: a drowned drops 1-2 ancient coins half the time; an evoker's totem is swapped half the time.
        assertEquals(Set.of("", "ancient_coin 1", "ancient_coin 2"), outcomes(EntityType.DROWNED, p));
        // Either a normal totem or a revival_totem appears, never both together.
        assertEquals(Set.of("totem_of_undying 1", "revival_totem 1"), outcomes(EntityType.EVOKER, p));
    }

    boolean spawns(EntityType<?> type, int x, int y, RandomSource random) {
        @SuppressWarnings({"unchecked", "rawtypes"})
        SpawnPlacements.SpawnPredicate<Entity> rule = (SpawnPlacements.SpawnPredicate) TestWorld.HOST.spawnRules.get(type).predicate();
        // Every check uses MobSpawnType.STRUCTURE at z 0. Callers pass null as random for rules
        // these tests expect not to draw from it.
        return rule.test((EntityType<Entity>) type, level, MobSpawnType.STRUCTURE, new BlockPos(x, y, 0), random);
    }

    void put(Block block, int x, int... ys) {
        // Places the block in column x at each given height, always at z 0.
        for (int y : ys) level.m_46597_(new BlockPos(x, y, 0), block.m_49966_());
    }

    @Test
    void eachSpawnRuleAcceptsOnePlaceAndRefusesOneBreakingOneCondition() {
        Block grass = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", "grass_block"));
        put(Blocks.f_49990_, 10, 60, 61, 62, 63, 64); // the seed's first roll of 4 is 0
        // Same column and same seed at both heights, so the roll is identical and only the height
        // decides: y 61 passes and y 63 fails.
        assertTrue(spawns(ModEntities.WANDERING_DROWNED.get(), 10, 61, RandomSource.create(1L << 40)));
        assertFalse(spawns(ModEntities.WANDERING_DROWNED.get(), 10, 63, RandomSource.create(1L << 40)));
        put(grass, 20, 63);
        put(grass, 30, 63);
        // At x 30 a block sits two above the spawn height of 64. That refuses the rabbit but
        // admits the firefly, while x 20 has nothing above and gives the opposite results.
        put(Blocks.f_50069_, 30, 66);
        assertTrue(spawns(ModEntities.RUNNING_RABBIT.get(), 20, 64, null));
        assertFalse(spawns(ModEntities.RUNNING_RABBIT.get(), 30, 64, null));
        assertTrue(spawns(ModEntities.FIREFLY.get(), 30, 64, null));
        assertFalse(spawns(ModEntities.FIREFLY.get(), 20, 64, null));
        put(Blocks.f_50069_, 40, 39, 50, 60);
        // The two places differ in height and in how far the next block above is, and only y 40 is
        // accepted.
        assertTrue(spawns(ModEntities.GOLDEN_BUG.get(), 40, 40, null));
        assertFalse(spawns(ModEntities.GOLDEN_BUG.get(), 40, 51, null));
        put(Blocks.f_50069_, 50, 63);
        // Only x 51 has a block at y 70 overhead, and only x 50 accepts the Ice Skeleton.
        put(Blocks.f_50069_, 51, 63, 70);
        level.setDayTime(18000);
        assertTrue(spawns(ModEntities.ICE_SKELETON.get(), 50, 64, null));
        assertFalse(spawns(ModEntities.ICE_SKELETON.get(), 51, 64, null));
        assertTrue(spawns(ModEntities.SHADOW_WALKER.get(), 50, 64, null));
        // 24000 + 6000 is 6000 ticks into the next day, where the Shadow Walker's rule refuses the
        // spot it accepted at 18000.
        level.setDayTime(24000 + 6000);
        assertFalse(spawns(ModEntities.SHADOW_WALKER.get(), 50, 64, null));
        assertTrue(spawns(ModEntities.BABY_GHAST.get(), 0, 64, null));
        // The Baby Ghast's rule accepts (0,64) until the difficulty is set to PEACEFUL.
        level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(spawns(ModEntities.BABY_GHAST.get(), 0, 64, null));
    }

    @Test
    void wanderingDrownedTradesUntilAPlayerHitsItThenFights() {
        ServerPlayer p = w.player(level, "Trader", 2, 64, 0);
        WanderingDrownedEntity calm = w.spawn(level, ModEntities.WANDERING_DROWNED.get(), 0, 64, 5);
        // No player has hit this drowned, so the target given here must be gone after one tick.
        calm.m_6710_(p);
        level.tick();
        assertNull(calm.m_5448_());

        WanderingDrownedEntity d = w.spawn(level, ModEntities.WANDERING_DROWNED.get(), 0, 64, 0);
        // Interacting must return CONSUME and open a MerchantMenu for the player.
        assertEquals(InteractionResult.CONSUME, p.interactOn(d, InteractionHand.MAIN_HAND));
        MerchantMenu menu = assertInstanceOf(MerchantMenu.class, p.f_36096_);
        assertEquals(1, p.merchantOffers.size());
        MerchantOffer offer = p.merchantOffers.get(0);
        // A single offer: 16 ancient_coin for one water_runners, usable 999 times.
        assertEquals(List.of("ancient_coin 16", "water_runners 1", 999), List.of(id(offer.cost), id(offer.result), offer.maxUses));
        // Gives exactly the 16 coins the offer costs, so the trade can succeed and record one use.
        p.m_36356_(new ItemStack(ModItems.ANCIENT_COIN.get(), 16));
        assertTrue(menu.trade(0));
        assertEquals(1, offer.uses);
        p.m_6915_();

        for (int i = 0; i < 3; i++) d.m_6469_(hitBy(p), 1f);
        assertSame(p, d.m_5448_());
        // Exactly one MeleeAttackGoal after three hits shows that repeated hurts do not stack
        // goals.
        assertEquals(1, d.f_21345_.m_148105_().stream().filter(g -> g.m_26015_() instanceof MeleeAttackGoal).count());
        // Once hostile, interacting returns PASS and opens no menu.
        assertEquals(InteractionResult.PASS, p.interactOn(d, InteractionHand.MAIN_HAND));
        assertNull(p.f_36096_);
        level.tick();
        // One tick later the melee attack has landed and left the player below 20.
        assertTrue(p.m_21223_() < 20f);
    }

    @Test
    void runningRabbitIsFrailAndFastAndSendsParticlesWhenHurt() {
        RunningRabbitEntity r = w.spawn(level, ModEntities.RUNNING_RABBIT.get(), 0, 64, 0);
        // The rabbit has 6 max health and speed 0.6, so a 1-damage hit leaves 5.
        assertEquals(6f, r.m_21233_());
        assertEquals(0.6, r.m_21051_(Attributes.f_22279_).getValue());
        r.m_6469_(hitBy(w.player(level, "P", 1, 64, 0)), 1f);
        assertEquals(5f, r.m_21223_());
        // The list must hold exactly one record: at (0, 64.5, 0), half a block above the rabbit,
        // with 6 as its last value.
        assertEquals(List.of(new Level.Recorded(ParticleTypes.f_123792_, 0, 64.5, 0, 6)), level.particles);
    }

    @Test
    void babyGhastFacesItsTargetAndShootsEverySixtyTicksOnlyInSight() {
        ServerPlayer p = w.player(level, "Target", 20, 80, 0);
        BabyGhastEntity g = w.spawn(level, ModEntities.BABY_GHAST.get(), 0, 80, 0);
        Set<Entity> seen = new HashSet<>();
        List<Integer> shots = new ArrayList<>();
        for (int t = 1; t <= 200; t++) {
            if (t == 100) { // the target boxed in stone: no line of sight
                // Only the shell of the box (x 17 to 23, y 77 to 84, z -3 to 3) is filled,
                // enclosing the player at (20,80,0).
                for (int x = 17; x <= 23; x++) for (int y = 77; y <= 84; y++) for (int z = -3; z <= 3; z++)
                    if (x == 17 || x == 23 || y == 77 || y == 84 || z == -3 || z == 3)
                        level.m_46597_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_());
            }
            level.tick();
            // The ghast hovers: in every tick its f_82480_ velocity stays at or above -0.05.
            assertTrue(g.m_20184_().f_82480_ >= -0.05, "sinks too fast at tick " + t);
            // A fireball is logged at the tick it first appears. The set keeps it from being
            // logged again on later ticks.
            for (Entity e : level.entities) if (e instanceof SmallFireball && seen.add(e)) shots.add(t);
            if (t == 1) {
                double dx = p.m_20185_() - g.m_20185_(), dz = p.m_20189_() - g.m_20189_(), d = Math.hypot(dx, dz);
                double yaw = Math.toRadians(g.m_146908_());
                // The target lies along +x (dx 20, dz 0), so the facing check expects (-sin yaw,
                // cos yaw) = (1, 0), which means a yaw of about -90 degrees.
                assertEquals(dx / d, -Math.sin(yaw), 1e-4);
                assertEquals(dz / d, Math.cos(yaw), 1e-4);
            }
        }
        assertSame(p, g.m_5448_());
        // The second shot comes 61 ticks after the first. The next would fall near tick 123, after
        // the box went up at tick 100, so it must not appear.
        assertEquals(List.of(1, 62), shots);
    }
}
