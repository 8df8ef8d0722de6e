package net.jalvotia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.jalvotia.entity.AncientGolemEntity;
import net.jalvotia.entity.BoulderProjectileEntity;
import net.jalvotia.init.ModEntities;
import net.jalvotia.init.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class AncientGolemTest {
    final TestWorld w = new TestWorld();

    /** Ticks the level until the condition holds; returns the number of ticks (-1: not within 200). */
    int ticksUntil(BooleanSupplier condition) {
        for (int t = 1; t <= 200; t++) {
            w.level.tick();
            if (condition.getAsBoolean()) return t;
        }
        return -1;
    }

    /** Puts the player, still and healed, the given distance east of the golem's next step. */
    static void stand(ServerPlayer p, AncientGolemEntity g, double distance) {
        p.m_6034_(g.m_20185_() + 0.25 + distance, 0, 0);
        p.m_20256_(Vec3.f_82478_);
        p.m_21153_(20);
    }

    @Test
    void dormantGolemAwakensOnceAndAttacksByDistance() {
        ServerPlayer p = w.player(w.level, "Steve", 4.5, 0, 0);
        AncientGolemEntity g = w.spawn(w.level, ModEntities.ANCIENT_GOLEM.get(), 0, 0, 0);
        // Dormant: no damage dealt or taken, motion and target cleared, no wandering.
        assertFalse(g.m_6469_(p.m_269291_().m_269333_(p), 50) || g.m_7327_(p));
        assertEquals(20, p.m_21223_());
        assertEquals(200, g.m_21223_());
        g.m_6710_(p);
        g.m_20256_(new Vec3(1, 0, 0));
        w.level.tick();
        assertEquals(Vec3.f_82478_.toString(), g.m_20184_().toString());
        Vec3 at = g.m_20182_();
        ticksUntil(() -> false);
        assertEquals(at.toString(), g.m_20182_().toString());
        assertNull(g.m_5448_());
        g.m_6034_(0, 0, 0);

        // Right-click awakens it once.
        assertEquals(InteractionResult.SUCCESS, p.interactOn(g, InteractionHand.MAIN_HAND));
        assertNotEquals(InteractionResult.SUCCESS, p.interactOn(g, InteractionHand.MAIN_HAND));
        assertEquals(1, p.messages.size());
        assertEquals("message.jalvotia.ancient_golem_awakened", ((MutableComponent) p.messages.get(0)).text);
        assertSame(p, g.m_5448_());
        AncientGolemEntity reloaded = ModEntities.ANCIENT_GOLEM.get().m_20615_(w.level);
        reloaded.m_20258_(g.m_20240_(new CompoundTag()));
        assertTrue(reloaded.isAwakened(), "saved and loaded awake");

        // 30 ticks of awakening, then the slam (player 4.25 away, out of melee reach).
        assertEquals(31, ticksUntil(g::isSlamming));
        stand(p, g, 3 - 0.25);
        BlockPos dirt = new BlockPos(2, 1, 1), bedrock = new BlockPos(2, 1, -1);
        w.level.m_46597_(dirt, Blocks.f_50493_.m_49966_());
        w.level.m_46597_(bedrock, Blocks.f_50752_.m_49966_());
        assertEquals(22, ticksUntil(() -> p.m_21223_() < 20));
        assertEquals(20 - (12 - 1.5f * 3), p.m_21223_());
        assertEquals(new Vec3(1, 0.55, 0).toString(), p.m_20184_().toString());
        assertTrue(p.f_19864_ && p.m_21023_(MobEffects.f_19597_));
        assertTrue(w.level.m_8055_(dirt).m_60795_());
        assertTrue(w.level.m_8055_(bedrock).m_60713_(Blocks.f_50752_));

        // Seismic wave at 8.
        stand(p, g, 8);
        ticksUntil(g::isCastingWave);
        assertEquals(24, ticksUntil(() -> p.m_21223_() < 20));
        assertEquals(20 - (10 - 0.7f * 8), p.m_21223_(), 1e-4);

        // Ruin fragments at 10 while the wave cools down, tiles 2 apart around the player's block: on tick 26
        // each tile's box hits for 10 (the far side of the east tile lies in one box only).
        stand(p, g, 10);
        ticksUntil(g::isCastingRuinFragments);
        assertFalse(g.isCastingWave());
        BlockPos tile = p.m_20183_().m_7918_(2, 0, 0);
        p.m_6034_(tile.m_123341_() + 0.9, 0, 0.5);
        assertEquals(26, ticksUntil(() -> p.m_21223_() < 20));
        assertEquals(10, p.m_21223_());

        // Boulder at 15: thrown on tick 18 at the player, hits for 12.
        stand(p, g, 15);
        ticksUntil(g::isThrowingBoulder);
        assertEquals(18, ticksUntil(() -> !boulders().isEmpty()));
        BoulderProjectileEntity boulder = boulders().get(0);
        assertSame(g, boulder.m_19749_());
        Vec3 aim = p.m_20182_().m_82520_(0, 0.9, 0).m_82546_(boulder.m_20182_()).m_82541_().m_82490_(0.75);
        assertEquals(0, boulder.m_20184_().m_82546_(aim).m_82553_(), 1e-6);
        assertTrue(ticksUntil(() -> p.m_21223_() < 20) > 0);
        assertEquals(8, p.m_21223_());

        // Below 30% health: enraged, and at 6 it roars on tick 20.
        assertTrue(g.m_6469_(p.m_269291_().m_269333_(p), 141));
        stand(p, g, 6);
        ticksUntil(g::isUsingAncientRoar);
        assertTrue(g.isEnraged());
        // Its client copy sees the rage: particles every third client tick.
        Level client = new Level(Level.f_46428_, true);
        AncientGolemEntity seen = ModEntities.ANCIENT_GOLEM.get().m_20615_(client);
        g.syncTo(seen);
        for (int i = 0; i < 3; i++) seen.m_8119_();
        assertTrue(seen.isEnraged() && client.particles.stream().anyMatch(r -> r.what() == ParticleTypes.f_123744_));
        assertEquals(0.32, g.m_21051_(Attributes.f_22279_).getValue());
        assertEquals(24, g.m_21051_(Attributes.f_22281_).getValue());
        assertEquals(20, ticksUntil(() -> p.m_21223_() < 20));
        assertEquals(20 - (8 - 0.6f * 6), p.m_21223_(), 1e-4);

        // Melee in reach once free: attack 24 and the enraged push.
        stand(p, g, 3);
        assertEquals(9, ticksUntil(() -> p.m_21223_() < 20));
        assertEquals(0, p.m_21223_());
        assertEquals(new Vec3(1.2, 0.4, 0).toString(), p.m_20184_().toString());

        // Killed: 62 particle bursts, the ancient heart and the time clock drop.
        int sent = w.level.particles.size();
        g.m_6469_(p.m_269291_().m_269333_(p), 100);
        assertFalse(g.m_6084_());
        assertEquals(62, w.level.particles.size() - sent);
        List<Object> drops = w.level.entities.stream().filter(e -> e instanceof ItemEntity)
                .map(e -> (Object) ((ItemEntity) e).m_32055_().m_41720_()).toList();
        assertEquals(List.of(ModItems.ANCIENT_HEART.get(), ModItems.TIME_CLOCK.get()), drops);
    }

    List<BoulderProjectileEntity> boulders() {
        return w.level.entities.stream().filter(e -> e instanceof BoulderProjectileEntity)
                .map(e -> (BoulderProjectileEntity) e).toList();
    }

    BoulderProjectileEntity launch(BoulderProjectileEntity b, double x, double y, double dx) {
        b.m_6034_(x, y, 0.5);
        b.m_20256_(new Vec3(dx, 0, 0));
        w.level.m_7967_(b);
        return b;
    }

    @Test
    void boulderHitsMobNotOwnerEndsOnWallAgesOutAndKeepsDamage() {
        Evoker mob = w.spawn(w.level, EntityType.EVOKER, 6, 0, 0.5);
        AncientGolemEntity owner = w.spawn(w.level, ModEntities.ANCIENT_GOLEM.get(), 0, 0, 0.5);
        // Launched inside its owner; at 4.75 its path meets the mob a tick before its box does.
        BoulderProjectileEntity b = launch(new BoulderProjectileEntity(w.level, owner, 12), 0.25, 1, 0.75);
        float health = mob.m_21223_();
        assertEquals(7, ticksUntil(() -> mob.m_21223_() < health));
        assertEquals(health - 12, mob.m_21223_());
        assertSame(owner, mob.getLastHurtByMob());
        assertTrue(b.m_213877_());
        assertTrue(mob.m_20184_().f_82479_ > 0.5);
        assertEquals(0.45, mob.m_20184_().f_82480_, 1e-9);

        // Saved with 16 and loaded into a fresh boulder (no owner): hits for 16.
        CompoundTag tag = new BoulderProjectileEntity(w.level, owner, 16).m_20240_(new CompoundTag());
        BoulderProjectileEntity loaded = ModEntities.BOULDER_PROJECTILE.get().m_20615_(w.level);
        loaded.m_20258_(tag);
        mob.m_6034_(6, 0, 0.5);
        mob.m_20256_(Vec3.f_82478_);
        mob.m_21153_(20);
        launch(loaded, 2, 1, 0.75);
        assertTrue(ticksUntil(loaded::m_213877_) > 0);
        assertEquals(4, mob.m_21223_());

        // A wall ends it there.
        w.level.m_46597_(new BlockPos(4, 10, 0), Blocks.f_50069_.m_49966_());
        BoulderProjectileEntity wall = launch(new BoulderProjectileEntity(w.level, owner, 12), 0, 10.2, 0.75);
        assertTrue(ticksUntil(wall::m_213877_) > 0);
        assertTrue(wall.m_20185_() < 4);

        // An idle one goes after 100 ticks.
        BoulderProjectileEntity idle = launch(new BoulderProjectileEntity(w.level, owner, 12), 0, 30, 0);
        assertEquals(101, ticksUntil(idle::m_213877_));
    }
}
