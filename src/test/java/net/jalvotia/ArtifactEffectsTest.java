/*
 * Checks what artifacts do each tick while carried inside a bag in a player's inventory, using a
 * loose or missing artifact as the control case. It also checks the bonus for holding all ten.
 * carrying() gives a new player an iron bag that holds one artifact. effect() asserts an effect's
 * amplifier and remaining duration, and said() counts the messages sent under one key. Most checks
 * tick only the player, not the level.
 */
package net.jalvotia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.jalvotia.init.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** J3-J10: artifacts carried in a bag (PlayerEvents) and the collection bonus. One player per test case. */
class ArtifactEffectsTest {
    final TestWorld w = new TestWorld();

    ServerPlayer carrying(String name, double y, Item artifact) {
        ServerPlayer p = w.player(w.level, name, 0.5, y, 0.5);
        // The bag comes from TestWorld.bagWith and holds the artifact in its first slot; it is
        // given to the player through m_36356_.
        p.m_36356_(TestWorld.bagWith(ModItems.ARTIFACT_BAG_IRON.get(), artifact));
        return p;
    }

    static void tick(ServerPlayer p, int n) {
        // Ticks only this player, so other entities and the level stay still.
        for (int i = 0; i < n; i++) p.m_8119_();
    }

    static void effect(ServerPlayer p, MobEffect e, int amplifier, int duration) {
        MobEffectInstance i = p.m_21124_(e);
        // The effect's name is the failure message when the player lacks it.
        assertNotNull(i, e.toString());
        assertEquals(amplifier, i.getAmplifier());
        assertEquals(duration, i.m_19557_());
    }

    static long said(ServerPlayer p, String key) {
        // Counts only messages whose text is exactly the key with the message.jalvotia. prefix.
        return p.messages.stream().filter(m -> ((MutableComponent) m).text.equals("message.jalvotia." + key)).count();
    }

    @Test
    void waterRunnersKeepAPlayerOnTheWater() {
        w.floor(w.level, 63, 2, Blocks.f_49990_);
        ServerPlayer in = carrying("In", 63.4, ModItems.WATER_RUNNERS.get());
        ServerPlayer above = carrying("Above", 64.2, ModItems.WATER_RUNNERS.get());
        ServerPlayer sneaking = carrying("Sneaking", 63.4, ModItems.WATER_RUNNERS.get());
        sneaking.m_20260_(true);
        ServerPlayer loose = w.player(w.level, "Loose", 0.5, 63.4, 0.5);
        loose.m_36356_(new ItemStack(ModItems.WATER_RUNNERS.get()));
        // Each player gets motion (0.2, -0.5, 0) and a single tick.
        for (ServerPlayer p : List.of(in, above, sneaking, loose)) {
            p.m_20334_(0.2, -0.5, 0);
            p.m_8119_();
        }
        // With runners in the bag, the player at 63.4 is lifted to 63.9, its y motion is zeroed,
        // and it still moves 0.2 east, from 0.5 to 0.7.
        assertEquals(63.9, in.m_20186_(), 1e-9);
        assertEquals(0.0, in.m_20184_().f_82480_);
        assertEquals(0.7, in.m_20185_(), 1e-9);
        assertTrue(in.onGround);
        assertEquals(64.2, above.m_20186_(), 1e-9);
        assertTrue(above.onGround);
        // Sneaking cancels the effect, and so does carrying the runners loose: both fall the full
        // 0.5, from 63.4 to 62.9.
        assertEquals(62.9, sneaking.m_20186_(), 1e-9);
        assertEquals(62.9, loose.m_20186_(), 1e-9);
        assertFalse(loose.onGround);
    }

    @Test
    void jumperRenewsJumpBoostUnderTenTicks() {
        ServerPlayer p = carrying("Jumper", 64, ModItems.JUMPER.get());
        tick(p, 31);
        // After 31 ticks the boost, amplifier 1, has 9 ticks left; one more tick renews it to 39.
        effect(p, MobEffects.f_19603_, 1, 9);
        p.m_8119_();
        effect(p, MobEffects.f_19603_, 1, 39);
    }

    @Test
    void gravitySphereCancelsFallDamage() {
        ServerPlayer p = carrying("Sphere", 64, ModItems.GRAVITY_SPHERE.get());
        ServerPlayer bare = w.player(w.level, "NoSphere", 0.5, 64, 0.5);
        DamageSource fall = new DamageSource("fall", null, null);
        // The sphere carrier's fall returns false and costs nothing; without it the same fall of
        // 10 costs 7 health, from 20 down to 13.
        assertFalse(p.m_142535_(10, 1, fall));
        assertEquals(20, p.m_21223_());
        assertTrue(bare.m_142535_(10, 1, fall));
        assertEquals(13, bare.m_21223_());
    }

    @Test
    void magnetPullsFreeItemsBeyondOneAndAHalfBlocks() {
        ServerPlayer p = carrying("Magnet", 64, ModItems.MAGNET.get());
        // With the player at x 0.5, these items lie 6, 1 and 4 blocks away; the one at 4.5 gets a
        // pickup delay of 20.
        ItemEntity far = drop(6.5), near = drop(1.5), delayed = drop(4.5);
        delayed.m_32010_(20);
        p.m_8119_();
        // One player tick sets the far item's speed to 0.15 + 0.4 * 0.2 = 0.23, pointing toward
        // the player (negative x).
        assertEquals(0.15 + 0.4 * 0.2, far.m_20184_().m_82553_(), 1e-6);
        assertTrue(far.m_20184_().f_82479_ < 0);
        // Items within 1.5 blocks, or with a pickup delay, are left at rest.
        assertEquals(0.0, near.m_20184_().m_82553_());
        assertEquals(0.0, delayed.m_20184_().m_82553_());
        w.level.tick();
        // The next level tick moves the pulled item closer than 5.9 blocks.
        assertTrue(far.m_20270_(p) < 5.9);
    }

    ItemEntity drop(double x) {
        // One magic dust at height 64 and z 0.5, spawned into the shared level.
        ItemEntity item = new ItemEntity(w.level, x, 64, 0.5, new ItemStack(ModItems.MAGIC_DUST.get()));
        w.level.m_7967_(item);
        return item;
    }

    @Test
    void cloakHidesASneakingPlayerAndClearsMobTargets() {
        ServerPlayer p = carrying("Cloak", 64, ModItems.INVISIBILITY_CLOAK.get());
        Drowned near = w.spawn(w.level, EntityType.DROWNED, 10, 64, 0.5);
        Drowned far = w.spawn(w.level, EntityType.DROWNED, 60, 64, 0.5);
        near.m_6710_(p);
        far.m_6710_(p);
        p.m_20260_(true);
        p.m_8119_();
        assertTrue(p.m_20145_());
        // Sneaking with the cloak makes the player invisible with amplifier 0 and 39 ticks left.
        // The target of the drowned 10 blocks away is cleared, and the one 60 blocks away keeps
        // its target.
        effect(p, MobEffects.f_19609_, 0, 39);
        assertNull(near.m_5448_());
        assertSame(p, far.m_5448_());
        p.m_20260_(false);
        p.m_8119_();
        // After the player stops sneaking, the effect still changes to 59 ticks left, and then
        // counts down to 58 without being renewed.
        effect(p, MobEffects.f_19609_, 0, 59);
        p.m_8119_();
        effect(p, MobEffects.f_19609_, 0, 58);
    }

    @Test
    void iceRingSlowsALivingAttackerOnly() {
        ServerPlayer p = carrying("Ring", 64, ModItems.ICE_RING.get());
        Drowned attacker = w.spawn(w.level, EntityType.DROWNED, 1.5, 64, 0.5);
        assertTrue(attacker.m_7327_(p));
        MobEffectInstance slow = attacker.m_21124_(MobEffects.f_19597_);
        // A living attacker gets amplifier 2 for 100 ticks, 15 particles in one record and the
        // ring's sound.
        assertEquals(2, slow.getAmplifier());
        assertEquals(100, slow.m_19557_());
        assertEquals(15, w.level.particles.stream().filter(r -> r.what() == ParticleTypes.f_175821_).mapToInt(r -> r.count()).sum());
        assertTrue(w.level.sounds.stream().anyMatch(r -> r.what() == SoundEvents.f_11983_));
        // Magic damage has no attacker, so the particle and sound lists keep only the one record
        // each from the attack.
        assertTrue(p.m_6469_(p.m_269291_().m_269425_(), 1));
        assertEquals(1, w.level.particles.size());
        assertEquals(1, w.level.sounds.size());
    }

    @Test
    void revivalTotemSavesOnceThenTheNextDeathGoesThrough() {
        ServerPlayer p = carrying("Totem", 64, ModItems.REVIVAL_TOTEM.get());
        DamageSource magic = p.m_269291_().m_269425_();
        assertTrue(p.m_6469_(magic, 100));
        assertTrue(p.m_6084_());
        // The first 100 damage leaves the carrier alive at 10 health, with three effects and one
        // revival_saved message.
        assertEquals(10, p.m_21223_());
        effect(p, MobEffects.f_19605_, 2, 100);
        effect(p, MobEffects.f_19617_, 1, 200);
        effect(p, MobEffects.f_19607_, 0, 200);
        assertEquals(1, said(p, "revival_saved"));
        p.m_8119_();
        assertEquals(0, said(p, "revival_ready"));
        // The totem has been used, so the second 100 damage kills and no further message is sent.
        p.m_6469_(magic, 100);
        assertFalse(p.m_6084_());
        assertEquals(0, p.m_21223_());
        assertEquals(1, said(p, "revival_saved"));
    }

    @Test
    void allTenArtifactsBringOneGodPotionFromTheSky() {
        ServerPlayer p = w.player(w.level, "Collector", 0.5, 64, 0.5);
        Item[] all = {ModItems.WATER_RUNNERS.get(), ModItems.JUMPER.get(), ModItems.GRAVITY_SPHERE.get(),
                ModItems.EARTH_CORE.get(), ModItems.DIMENSIONAL_TELEPORT.get(), ModItems.MAGNET.get(),
                ModItems.INVISIBILITY_CLOAK.get(), ModItems.ICE_RING.get(), ModItems.TIME_CLOCK.get(),
                ModItems.REVIVAL_TOTEM.get()};
        // Eight artifacts are held loose, then one level tick passes before the last two arrive
        // inside two bags.
        for (int i = 0; i < 8; i++) p.m_36356_(new ItemStack(all[i]));
        w.level.tick();
        p.m_36356_(TestWorld.bagWith(ModItems.ARTIFACT_BAG.get(), all[8]));
        p.m_36356_(TestWorld.bagWith(ModItems.ARTIFACT_BAG_IRON.get(), all[9]));
        // No potion appears after 39 ticks with all ten held; the 40th tick brings one.
        for (int i = 0; i < 39; i++) w.level.tick();
        assertEquals(List.of(), potions());
        w.level.tick();
        ItemEntity potion = potions().get(0);
        // It spawns at the player's x and z, 12 blocks above y 64, falling at 0.05 per tick,
        // glowing, with one look_up message.
        assertEquals(List.of(0.5, 76.0, 0.5), List.of(potion.m_20185_(), potion.m_20186_(), potion.m_20189_()));
        assertEquals(-0.05, potion.m_20184_().f_82480_);
        assertTrue(potion.glowing);
        assertEquals(1, said(p, "look_up"));
        for (int i = 0; i < 79; i++) w.level.tick();
        // m_32063_ stays true for 80 ticks and turns false on the 81st.
        assertTrue(potion.m_32063_());
        w.level.tick();
        assertFalse(potion.m_32063_());
        for (int i = 0; i < 100; i++) w.level.tick();
        // By then look_up has been sent 120 times in all, yet only the one potion exists.
        assertEquals(120, said(p, "look_up"));
        assertEquals(List.of(potion), potions());
    }

    List<ItemEntity> potions() {
        // Matches only item entities that hold the god potion item.
        return w.level.entities.stream().filter(e -> e instanceof ItemEntity i
                && i.m_32055_().m_150930_(ModItems.GOD_POTION.get())).map(e -> (ItemEntity) e).toList();
    }
}
