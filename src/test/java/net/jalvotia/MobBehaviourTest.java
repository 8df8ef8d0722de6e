/*
 * Spawns mod entities in a test level and ticks it to check how they behave: the small fireball
 * hitting and being stopped by blocks, the Golden Bug fleeing and sparkling, the Firefly's trail,
 * the Shadow Walker's teleports, dash and blinding hit, and the Ice Skeleton's aura, pulse, trail,
 * arrows and death burst. Server effects are read from the particles and sounds the level records.
 * Client effects come from a separate Level built with true, which is ticked on its own. Each test
 * gets a fresh world through the instance fields, because JUnit creates a new instance for each
 * test method.
 */
package net.jalvotia;

import static org.junit.jupiter.api.Assertions.*;

import net.jalvotia.entity.*;
import net.jalvotia.init.ModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** J30-J34: the small fireball, Golden Bug, Firefly, Shadow Walker and Ice Skeleton, made from their registered types. */
class MobBehaviourTest {
    /**
     * Fresh for each test, so entities, placed blocks and recorded particles never leak from one
     * test into another.
     */
    final TestWorld w = new TestWorld();
    final ServerLevel level = w.level;

    /**
     * The tests count exact ticks, so every periodic check below depends on this advancing one
     * tick per loop.
     */
    private void tick(Level in, int times) {
        for (int i = 0; i < times; i++) in.tick();
    }

    /**
     * Compares by identity, so only records holding that exact particle type object are counted.
     */
    private static long count(Level in, Object particle) {
        return in.particles.stream().filter(p -> p.what() == particle).count();
    }

    private static int amplifier(LivingEntity e, MobEffect effect) {
        MobEffectInstance i = e.m_21124_(effect);
        // Returns -1 when the effect is absent, so "no effect" can be told apart from amplifier 0.
        return i == null ? -1 : i.getAmplifier();
    }

    @Test
    void smallFireballHurtsForFourAndBurnsThenGoesAndStopsAtBlocks() {
        IceSkeletonEntity target = w.spawn(level, ModEntities.ICE_SKELETON.get(), 0.5, 64, 0.5);
        BabyGhastEntity owner = ModEntities.BABY_GHAST.get().m_20615_(level);
        SmallFireballEntity ball = w.spawn(level, ModEntities.SMALL_FIREBALL.get(), -2.5, 64.5, 0.5);
        ball.m_5602_(owner);
        ball.m_20334_(1, 0, 0);
        tick(level, 3);
        // The untouched skeleton below keeps 32 health, so 28 here means the hit did exactly 4.
        // The 60 fire ticks come from the same hit.
        assertEquals(28.0f, target.m_21223_());
        assertEquals(60, target.fireTicks);
        assertSame(owner, target.getLastHurtByMob());
        // The ball starts at x -2.5 and moves 1 per tick, so within three ticks it reaches the
        // target at x 0.5.
        assertTrue(ball.m_213877_());

        // This block at x 3 sits between the second ball at x 1.5 and the skeleton at x 4.8. The
        // ball must end at the block, leaving the skeleton at 32 health and not burning.
        level.m_46597_(new BlockPos(3, 64, 0), Blocks.f_50069_.m_49966_());
        IceSkeletonEntity behind = w.spawn(level, ModEntities.ICE_SKELETON.get(), 4.8, 64, 0.5);
        SmallFireballEntity blocked = w.spawn(level, ModEntities.SMALL_FIREBALL.get(), 1.5, 64.5, 0.5);
        blocked.m_20334_(1, 0, 0);
        tick(level, 2);
        assertTrue(blocked.m_213877_());
        assertEquals(32.0f, behind.m_21223_());
        assertEquals(0, behind.fireTicks);
    }

    @Test
    void goldenBugFleesPlayersAndSparklesEveryFifthClientTick() {
        GoldenBugEntity bug = w.spawn(level, ModEntities.GOLDEN_BUG.get(), 0, 64, 0);
        assertEquals(8.0f, bug.m_21233_());
        assertTrue(bug.f_21345_.m_148105_().stream().anyMatch(g -> g.m_26015_() instanceof AvoidEntityGoal));
        ServerPlayer player = w.player(level, "Chaser", 3, 64, 0);
        tick(level, 4);
        // The bug and player start 3 apart. After four ticks the gap must be more than 5.
        assertTrue(bug.m_20270_(player) > 5.0f);
        assertTrue(level.sounds.stream().anyMatch(r -> r.what() == SoundEvents.f_12422_));
        // The sparkle is produced only client-side, so the server level records none.
        assertEquals(0, count(level, ParticleTypes.f_175828_));

        // A second Level, constructed with true, acts as the client. Particles from its ticks are
        // recorded on it, not on the server level.
        Level client = new Level(Level.f_46428_, true);
        GoldenBugEntity shown = ModEntities.GOLDEN_BUG.get().m_20615_(client);
        client.m_7967_(shown);
        tick(client, 4);
        // One sparkle every fifth tick: none after 4 ticks, one at tick 5, then ticks 10 and 15
        // bring the total to 3.
        assertEquals(0, count(client, ParticleTypes.f_175828_));
        tick(client, 1);
        assertEquals(1, count(client, ParticleTypes.f_175828_));
        tick(client, 10);
        assertEquals(3, count(client, ParticleTypes.f_175828_));
    }

    @Test
    void fireflyHasFourHealthAndTrailsParticlesOnTheClientOnly() {
        FireflyEntity fly = w.spawn(level, ModEntities.FIREFLY.get(), 0, 64, 0);
        assertEquals(4.0f, fly.m_21233_());
        tick(level, 20);
        assertEquals(0, count(level, ParticleTypes.f_123810_));

        Level client = new Level(Level.f_46428_, true);
        client.m_7967_(ModEntities.FIREFLY.get().m_20615_(client));
        // Over 200 client ticks the count must fall between 60 and 140, so the check allows a wide
        // band rather than an exact number.
        tick(client, 200);
        long trail = count(client, ParticleTypes.f_123810_);
        assertTrue(trail > 60 && trail < 140, "trail " + trail);
    }

    @Test
    void shadowWalkerTeleportsNearTargetOnlyOntoSafeFloor() {
        ShadowWalkerEntity walker = w.spawn(level, ModEntities.SHADOW_WALKER.get(), 0.5, 64, 0.5);
        walker.m_6518_(level, level.m_6436_(walker.m_20183_()), MobSpawnType.STRUCTURE, null, null);
        assertTrue(walker.m_21205_().m_41619_() && walker.m_21206_().m_41619_());
        ServerPlayer player = w.player(level, "Prey", 12.5, 64, 0.5);
        player.setCreative(true);
        walker.m_6710_(player);
        // No floor anywhere: no safe spot, so it stays and its cooldown is not set.
        tick(level, 1);
        // The walker started at x 0.5. Staying below 1.5 with no f_123762_ particle shows it
        // neither jumped nor started its cooldown.
        assertTrue(walker.m_20185_() < 1.5);
        assertEquals(0, count(level, ParticleTypes.f_123762_));

        w.floor(level, 63, 20, Blocks.f_50069_);
        Vec3 from = walker.m_20182_();
        tick(level, 1);
        double d = Math.hypot(walker.m_20185_() - player.m_20185_(), walker.m_20189_() - player.m_20189_());
        // The landing spot must be 2 to 6 blocks from the player horizontally. The 0.71 margin is
        // just over √0.5, half a block's diagonal.
        assertTrue(d >= 2.0 - 0.71 && d <= 6.0 + 0.71, "distance " + d);
        assertEquals(64.0, walker.m_20186_());
        // Both the block it stands in and the block above it (m_7494_) are checked. Together they
        // make up the safe spot.
        assertTrue(level.m_8055_(walker.m_20183_()).m_60795_() && level.m_8055_(walker.m_20183_().m_7494_()).m_60795_());
        assertTrue(walker.m_21023_(MobEffects.f_19609_));
        // One particle burst near the old x and one exactly at the new x: effects appear at both
        // ends of the jump.
        assertTrue(level.particles.stream().anyMatch(p -> p.what() == ParticleTypes.f_123762_ && Math.abs(p.x() - from.f_82479_) < 0.5));
        assertTrue(level.particles.stream().anyMatch(p -> p.what() == ParticleTypes.f_123762_ && p.x() == walker.m_20185_()));

        // Cooldown: a target 12 away again is walked toward, not jumped to.
        player.m_6034_(walker.m_20185_() + 12, 64, walker.m_20189_());
        // With the cooldown now set, one more tick must move it less than 0.5 in x, even though
        // the player is 12 away again.
        double x = walker.m_20185_();
        tick(level, 1);
        assertTrue(Math.abs(walker.m_20185_() - x) < 0.5);
    }

    @Test
    void shadowWalkerDashesBehindBlindsAndTeleportsWhenHurt() {
        w.floor(level, 63, 20, Blocks.f_50069_);
        // A strip five blocks wide, out to x 139, gives the chase room to run.
        for (int x = 20; x < 140; x++)
            for (int z = -2; z <= 2; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
        ShadowWalkerEntity walker = w.spawn(level, ModEntities.SHADOW_WALKER.get(), 0.5, 64, 0.5);
        ServerPlayer player = w.player(level, "Prey", 6.5, 64, 0.5);
        walker.m_6710_(player);
        // Each tick the player is placed 6 ahead of the walker, so walking can never close the
        // gap. The loop ends when the walker's x passes the player's, or after 300 ticks.
        for (int i = 0; i < 300 && walker.m_20185_() < player.m_20185_(); i++) {
            player.m_6034_(walker.m_20185_() + 6, 64, walker.m_20189_());
            tick(level, 1);
        }
        assertTrue(walker.m_20185_() > player.m_20185_(), "dashed behind");

        player.m_6034_(walker.m_20185_() + 1, 64, walker.m_20189_());
        tick(level, 1);
        // Players start at 20 health (see the arrow check below), so 14 means the hit did 6 and
        // also applied MobEffects.f_19610_.
        assertEquals(14.0f, player.m_21223_());
        assertTrue(player.m_21023_(MobEffects.f_19610_));

        ShadowWalkerEntity hurt = w.spawn(level, ModEntities.SHADOW_WALKER.get(), 0.5, 64, 10.5);
        // Hits of 0.1 repeat until the teleport effect appears, up to 60 times, so the check still
        // passes if not every hit triggers it.
        for (int i = 0; i < 60 && !hurt.m_21023_(MobEffects.f_19609_); i++)
            hurt.m_6469_(level.m_269111_().m_269333_(player), 0.1f);
        assertTrue(hurt.m_21023_(MobEffects.f_19609_));
        // The new spot must be within 5 blocks on each axis of the spawn point (0.5, 10.5).
        assertTrue(Math.abs(hurt.m_20185_() - 0.5) <= 5 && Math.abs(hurt.m_20189_() - 10.5) <= 5);
        long smoke = count(level, ParticleTypes.f_123762_);
        // Twenty more hits right away add no f_123762_ particles, so teleports on hurt are held
        // back after one fires.
        for (int i = 0; i < 20; i++) hurt.m_6469_(level.m_269111_().m_269333_(player), 0.1f);
        assertEquals(smoke, count(level, ParticleTypes.f_123762_));
    }

    @Test
    void iceSkeletonAuraPulseTrailArrowAndDeath() {
        w.floor(level, 63, 8, Blocks.f_50069_);
        // These three blocks are at different distances. (1,63,1) changes on the first tick,
        // (-1,63,-2) changes only in the death burst, and (0,63,-3) stays out of every reach.
        level.m_46597_(new BlockPos(1, 63, 1), Blocks.f_49990_.m_49966_());
        level.m_46597_(new BlockPos(-1, 63, -2), Blocks.f_49990_.m_49966_());
        level.m_46597_(new BlockPos(0, 63, -3), Blocks.f_49990_.m_49966_());
        IceSkeletonEntity skeleton = w.spawn(level, ModEntities.ICE_SKELETON.get(), 0.5, 64, 0.5);
        ServerPlayer near = w.player(level, "Near", 2.5, 64, 0.5);
        ServerPlayer aura = w.player(level, "Aura", 0.5, 64, 3.5);
        ServerPlayer out = w.player(level, "Out", 0.5, 64, -4.5);
        for (ServerPlayer p : new ServerPlayer[] {near, aura, out}) p.setCreative(true);
        tick(level, 1);
        // Aura is 3 blocks away and gets amplifier 0. Out is 5 blocks away and gets nothing.
        assertEquals(0, amplifier(aura, MobEffects.f_19597_));
        assertEquals(-1, amplifier(out, MobEffects.f_19597_));
        // Near is 2 blocks away. It is hit for 4, given stronger effects, and pushed to a larger
        // x.
        assertEquals(16.0f, near.m_21223_());
        assertEquals(2, amplifier(near, MobEffects.f_19597_));
        assertEquals(1, amplifier(near, MobEffects.f_19599_));
        assertTrue(near.m_20185_() > 2.5);
        assertTrue(level.m_8055_(new BlockPos(0, 64, 0)).m_60713_(Blocks.f_50125_));
        assertTrue(level.m_8055_(new BlockPos(1, 63, 1)).m_60713_(Blocks.f_50126_));
        // Pulse once per 80 ticks, trail once per 15.
        skeleton.m_6034_(-2.5, 64, 0.5);
        near.m_6034_(-0.5, 64, 0.5);
        tick(level, 14);
        assertTrue(level.m_8055_(new BlockPos(-3, 64, 0)).m_60795_());
        tick(level, 1);
        assertTrue(level.m_8055_(new BlockPos(-3, 64, 0)).m_60713_(Blocks.f_50125_));
        // Near is reset every tick so it stays in range. If the first tick counts as tick 1, ticks
        // 2 to 80 leave health at 16, and tick 81 pulses again for another 4.
        for (int i = 0; i < 64; i++) {
            near.m_6034_(-0.5, 64, 0.5);
            tick(level, 1);
        }
        assertEquals(16.0f, near.m_21223_());
        near.m_6034_(-0.5, 64, 0.5);
        tick(level, 1);
        assertEquals(12.0f, near.m_21223_());

        // Arrows: a survival player in sight becomes the target and is shot with Slowness II.
        ServerPlayer archerTarget = w.player(level, "Target", -2.5, 64, 8.5);
        out.m_6034_(20, 64, 20);
        for (int i = 0; i < 20 && archerTarget.m_21223_() == 20.0f; i++) tick(level, 1);
        assertTrue(archerTarget.m_21223_() < 20.0f);
        assertEquals(2, amplifier(archerTarget, MobEffects.f_19597_));
        // The shot must have hit without leaving an Arrow entity in the level.
        assertTrue(level.entities.stream().noneMatch(e -> e instanceof Arrow));

        // 100 damage kills the skeleton in one hit, which sets off the death burst.
        skeleton.m_6469_(level.m_269111_().m_269333_(archerTarget), 100.0f);
        assertTrue(skeleton.m_213877_());
        // The burst resets Aura's effect to 100 ticks at amplifier 2. Out, moved to (20,64,20),
        // stays unaffected.
        assertEquals(100, aura.m_21124_(MobEffects.f_19597_).m_19557_());
        assertEquals(2, amplifier(aura, MobEffects.f_19597_));
        assertEquals(-1, amplifier(out, MobEffects.f_19597_));
        int snow = 0;
        for (int x = -7; x <= 1; x++)
            for (int z = -4; z <= 4; z++)
                if (level.m_8055_(new BlockPos(x, 64, z)).m_60713_(Blocks.f_50125_)) snow++;
        // The area checked is 9 by 9 on y 64, x from -7 to 1 and z from -4 to 4, centred on the
        // skeleton's block at x -3. An exact count of 28 fixes the burst's shape.
        assertEquals(28, snow);
        assertTrue(level.m_8055_(new BlockPos(-1, 63, -2)).m_60713_(Blocks.f_50126_));
        // (-1,63,-2) is within the burst's reach. (0,63,-3) is farther from the skeleton's block
        // and is not.
        assertTrue(level.m_8055_(new BlockPos(0, 63, -3)).m_60713_(Blocks.f_49990_));
    }
}
