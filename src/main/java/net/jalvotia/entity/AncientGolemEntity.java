/*
 * Implements a boss mob, built on the iron golem, that stays frozen and cannot be damaged until a
 * player interacts with it on the server. After that it runs a timed, server-side state machine.
 * Each tick counts the attack cooldowns down, then advances whichever sequence is running: the
 * awakening burst or one of five attacks. Each attack's start method raises a flag and resets its
 * tick counter. The tick method then plays windup effects, calls the matching perform method at a
 * fixed tick, and clears the flag at the end. Only when no sequence is running does it check for
 * enrage and pick the next attack by target distance. Only the awakened and enraged flags are
 * synced to clients, and only the awakened flag is saved; the client side just spawns ambient
 * particles.
 */
package net.jalvotia.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Ancient Golem - A dormant ancient guardian boss mob.
 * - Starts dormant and must be awakened with right-click.
 * - Never passive or aggressive until awakened.
 * - Once awakened it becomes a fully hostile boss with slow, powerful attacks.
 * - Attack moveset: ground slam, seismic wave, boulder throw, ruin fragments,
 *   ancient roar.
 * - Becomes enraged below 30% HP: faster, stronger, more particles.
 */
public class AncientGolemEntity extends IronGolem {

    /**
     * Only these two flags go through synced entity data, so both sides read the same awakened and
     * enraged state. Every other state field below is a plain field changed inside the server-side
     * branch of the tick method.
     */
    private static final EntityDataAccessor<Boolean> AWAKENED =
            SynchedEntityData.m_135353_(AncientGolemEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Read on the client through isEnraged() to pick the rage particles; the server sets it
     * together with the plain isEnraged field.
     */
    private static final EntityDataAccessor<Boolean> ENRAGED =
            SynchedEntityData.m_135353_(AncientGolemEntity.class, EntityDataSerializers.f_135035_);

    // Attack cooldowns (in ticks)
    private int groundSlamCooldown = 0;
    /**
     * Every cooldown is set when its attack starts and drops by one per server tick even while an
     * animation plays. For example, the slam's 100 ticks include its own 32-tick animation,
     * leaving 68 idle ticks.
     */
    private int seismicWaveCooldown = 0;
    private int boulderThrowCooldown = 0;
    private int ruinFragmentsCooldown = 0;
    private int ancientRoarCooldown = 0;

    // Enrage state — triggered below 30% HP
    private int rageParticleTimer = 0;
    /**
     * Server-side copy of the enraged state used by damage and selection code; it only ever
     * switches from false to true, in checkRageMode.
     */
    private boolean isEnraged = false;

    // Attack state / timings
    private int slamAnimationTick = 0;
    private boolean isSlamming = false;
    private int waveAnimationTick = 0;
    private boolean isCastingWave = false;
    private int boulderAnimationTick = 0;
    private boolean isThrowingBoulder = false;
    /**
     * Captured when the throw starts so the throw at tick 18 aims at the same entity even if the
     * current target changes, and cleared when the animation ends.
     */
    private LivingEntity boulderTarget = null;
    private int ruinAnimationTick = 0;
    private boolean isCastingRuinFragments = false;
    /**
     * Floor tiles chosen when the cast starts; the marker particles and the strike both use this
     * list, so it must stay unchanged until the cast clears it at tick 34.
     */
    private final List<BlockPos> ruinFragmentTargets = new ArrayList<>();
    private int roarAnimationTick = 0;
    private boolean isUsingAncientRoar = false;

    /**
     * Runs from 1 to 30 after a player wakes the golem; while it runs, the tick method returns
     * before any attack logic.
     */
    private int awakenAnimationTick = 0;
    private boolean isAwakening = false;

    public AncientGolemEntity(EntityType<? extends IronGolem> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 50;
    }

    /**
     * Starts from the iron golem's attribute set and overrides six values. The enrage check later
     * raises the base movement speed from 0.25 to 0.32 and attack damage from 20 to 24.
     */
    public static AttributeSupplier.Builder m_28883_() {
        return IronGolem.m_28883_()
                .m_22268_(Attributes.f_22276_, 200.0)         // Max health
                .m_22268_(Attributes.f_22279_, 0.25)          // Movement speed: slow base
                .m_22268_(Attributes.f_22281_, 20.0)          // Attack damage
                .m_22268_(Attributes.f_22284_, 13.0)          // Armor
                .m_22268_(Attributes.f_22278_, 0.5)           // Knockback resistance
                .m_22268_(Attributes.f_22277_, 32.0);         // Follow range
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every golem starts dormant. Only the right-click handler sets this flag to true; the
        // saved data keeps it.
        this.f_19804_.m_135372_(AWAKENED, false);
        // Starts false and is set only by checkRageMode; it is not written to the saved tag.
        this.f_19804_.m_135372_(ENRAGED, false);
    }

    /**
     * Reads the synced flag, so it gives the same answer on client and server.
     */
    public boolean isAwakened() {
        return this.f_19804_.m_135370_(AWAKENED);
    }

    /**
     * Writes through synced data, so clients see the new state without a separate packet.
     */
    public void setAwakened(boolean awakened) {
        this.f_19804_.m_135381_(AWAKENED, awakened);
    }

    /**
     * Stores only the awakened flag under the "Awakened" key, so a woken golem stays awake after a
     * reload; enrage and cooldowns start fresh.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Awakened", isAwakened());
    }

    /**
     * A tag without the key reads back as false, which leaves the golem dormant.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setAwakened(tag.m_128471_("Awakened"));
    }

    /**
     * Movement and look goals at priorities 1 to 5; lower numbers win. While the golem is dormant,
     * the tick method zeroes motion and drops the target every tick, so these goals do nothing
     * useful until it wakes.
     */
    @Override
    protected void m_8099_() {
        // Special attacks are driven from the tick method; these goals handle movement and targeting.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(2, new MoveTowardsTargetGoal(this, 0.9, 32.0f));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 12.0f));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        // Retaliation against whatever hurt it ranks above seeking the nearest player.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Prevent any movement while dormant, awakening or mid-attack.
     */
    @Override
    public boolean m_6107_() {
        // Also holds the golem still for the whole of an attack animation, so the windup plays
        // from a fixed spot. The attack and awakening flags are set only by server-side code, so
        // on the client this depends on the awakened flag and the inherited result.
        return !isAwakened() || isAwakening || super.m_6107_() || isSlamming || isCastingWave || isThrowingBoulder || isCastingRuinFragments || isUsingAncientRoar;
    }

    /**
     * Calls the inherited tick first, then layers the dormant freeze, the server state machine and
     * the client particles on top.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        // A dormant golem returns here on both sides, so it never counts down cooldowns, attacks
        // or shows ambient particles.
        if (!isAwakened()) {
            // Zeroing motion every tick cancels any push the golem receives while it cannot be
            // hurt.
            this.m_20256_(Vec3.f_82478_);
            if (!this.m_9236_().f_46443_) {
                this.m_6710_(null);
            }
            return;
        }

        // Everything in this branch mutates plain fields, so it must stay server-only; clients
        // learn the results only through the two synced flags.
        if (!this.m_9236_().f_46443_) {
            // Tick active cooldowns down each server tick.
            if (groundSlamCooldown > 0) groundSlamCooldown--;
            if (seismicWaveCooldown > 0) seismicWaveCooldown--;
            if (boulderThrowCooldown > 0) boulderThrowCooldown--;
            if (ruinFragmentsCooldown > 0) ruinFragmentsCooldown--;
            if (ancientRoarCooldown > 0) ancientRoarCooldown--;

            // One-shot awakening animation: burst of ancient stone energy.
            if (isAwakening) {
                // Sound plays on tick 1; ground-block dust rises on ticks 6, 12, 18, 24 and 30;
                // the flag clears on tick 30.
                awakenAnimationTick++;
                if (awakenAnimationTick == 1) {
                    this.m_5496_(SoundEvents.f_215781_, 1.8f, 0.6f);
                }
                // Uses the block under the golem's feet, so the dust matches whatever it stands
                // on.
                if (awakenAnimationTick % 6 == 0 && this.m_9236_() instanceof ServerLevel serverLevel) {
                    BlockState groundBlock = this.m_9236_().m_8055_(this.m_20183_().m_7495_());
                    serverLevel.m_8767_(
                        new BlockParticleOption(ParticleTypes.f_123794_, groundBlock),
                        this.m_20185_(), this.m_20186_() + 0.1, this.m_20189_(),
                        12, 0.7, 0.1, 0.7, 0.04
                    );
                }
                if (awakenAnimationTick >= 30) {
                    isAwakening = false;
                    awakenAnimationTick = 0;
                }
                return; // no attacks while animating
            }

            // Slam animation: particles scattered at random points around the golem.
            if (isSlamming) {
                // Slam timeline: scattered sparks on ticks 1 to 19, a rumble on tick 10, impact on
                // tick 22, end on tick 32.
                slamAnimationTick++;
                // Three points per tick at a random angle and a radius between 3 and 5 blocks,
                // marking the impact zone.
                if (slamAnimationTick < 20 && this.m_9236_() instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 3; i++) {
                        double angle = this.f_19796_.m_188500_() * Math.PI * 2.0;
                        double radius = 3.0 + this.f_19796_.m_188500_() * 2.0;
                        double px = this.m_20185_() + Math.cos(angle) * radius;
                        double pz = this.m_20189_() + Math.sin(angle) * radius;
                        serverLevel.m_8767_(ParticleTypes.f_123777_, px, this.m_20186_() + 0.1, pz, 1, 0.1, 0.05, 0.1, 0.0);
                    }
                }
                if (slamAnimationTick == 10) {
                    this.m_5496_(SoundEvents.f_215777_, 0.8f, 0.5f);
                }
                // The impact must come before the reset at 32; a timeline ending earlier would
                // never land the hit.
                if (slamAnimationTick == 22) {
                    performGroundSlamImpact();
                }
                if (slamAnimationTick >= 32) {
                    isSlamming = false;
                    slamAnimationTick = 0;
                }
                return;
            }

            // Seismic wave animation: shrinking, rotating ring of particles.
            if (isCastingWave) {
                // Wave timeline: sound on tick 1, ring on ticks 1 to 21, damage on tick 24, end on
                // tick 36.
                waveAnimationTick++;
                if (waveAnimationTick < 22 && this.m_9236_() instanceof ServerLevel serverLevel) {
                    // The radius closes in from 8 toward 2 over 22 ticks; tick 1 gives 8 − 1/22·6
                    // ≈ 7.73 and tick 21 gives ≈ 2.27. The 0.2 rad per tick added to the angle
                    // makes the eight points spin.
                    double ringRadius = 8.0 - (waveAnimationTick / 22.0 * 6.0);
                    for (int i = 0; i < 8; i++) {
                        double angle = (Math.PI / 4) * i + (waveAnimationTick * 0.2);
                        double px = this.m_20185_() + Math.cos(angle) * ringRadius;
                        double pz = this.m_20189_() + Math.sin(angle) * ringRadius;
                        serverLevel.m_8767_(ParticleTypes.f_123809_, px, this.m_20186_() + 0.5, pz, 1, 0.05, 0.1, 0.05, 0.0);
                    }
                }
                if (waveAnimationTick == 1) {
                    this.m_5496_(SoundEvents.f_11736_, 1.0f, 0.5f);
                }
                if (waveAnimationTick == 24) {
                    performSeismicWaveDamageAndParticles();
                }
                if (waveAnimationTick >= 36) {
                    isCastingWave = false;
                    waveAnimationTick = 0;
                }
                return;
            }

            // Boulder throw animation: charge (ground debris above the head), then launch.
            if (isThrowingBoulder) {
                // Boulder timeline: debris above the head on ticks 1 to 16, a sound on tick 8, the
                // throw on tick 18, reset on tick 26.
                boulderAnimationTick++;
                if (boulderAnimationTick <= 16 && this.m_9236_() instanceof ServerLevel serverLevel) {
                    BlockState block = this.m_9236_().m_8055_(this.m_20183_().m_7495_());
                    serverLevel.m_8767_(
                        new BlockParticleOption(ParticleTypes.f_123794_, block),
                        this.m_20185_(), this.m_20186_() + 2.4, this.m_20189_(),
                        6, 0.25, 0.25, 0.25, 0.02
                    );
                }
                if (boulderAnimationTick == 8) {
                    this.m_5496_(SoundEvents.f_12442_, 1.3f, 0.7f);
                }
                if (boulderAnimationTick == 18) {
                    performBoulderThrow();
                }
                // Clearing boulderTarget here drops the reference once the throw is over.
                if (boulderAnimationTick >= 26) {
                    isThrowingBoulder = false;
                    boulderAnimationTick = 0;
                    boulderTarget = null;
                }
                return;
            }

            // Ruin fragments animation: mark floor tiles, then erupt.
            if (isCastingRuinFragments) {
                // Ruin timeline: sound on tick 1, tile markers on ticks 1 to 23, the strike on
                // tick 26, and on tick 34 the flag, counter and tile list are cleared.
                ruinAnimationTick++;
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    // Every tile gets the same warning particles, so players see each strike spot
                    // for 23 ticks before the eruption.
                    for (BlockPos pos : ruinFragmentTargets) {
                        if (ruinAnimationTick < 24) {
                            serverLevel.m_8767_(ParticleTypes.f_123809_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.3, pos.m_123343_() + 0.5, 3, 0.4, 0.2, 0.4, 0.02);
                            serverLevel.m_8767_(ParticleTypes.f_123777_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.1, pos.m_123343_() + 0.5, 2, 0.35, 0.05, 0.35, 0.0);
                        }
                    }
                }
                if (ruinAnimationTick == 1) {
                    this.m_5496_(SoundEvents.f_276532_, 1.2f, 0.6f);
                }
                if (ruinAnimationTick == 26) {
                    performRuinFragments();
                }
                if (ruinAnimationTick >= 34) {
                    isCastingRuinFragments = false;
                    ruinAnimationTick = 0;
                    // Emptying the list here leaves the next cast to fill a fresh set.
                    ruinFragmentTargets.clear();
                }
                return;
            }

            // Ancient roar animation: expanding horizontal ring + low resonant sound.
            if (isUsingAncientRoar) {
                // Roar timeline: two sounds on tick 1, an expanding ring on ticks 1 to 18, the
                // blast on tick 20, reset on tick 28.
                roarAnimationTick++;
                if (roarAnimationTick == 1) {
                    this.m_5496_(SoundEvents.f_12363_, 2.0f, 0.5f);
                    this.m_5496_(SoundEvents.f_215769_, 1.8f, 0.6f);
                }
                if (this.m_9236_() instanceof ServerLevel serverLevel && roarAnimationTick <= 18) {
                    // Grows 0.35 blocks per tick: 2.35 on tick 1 and 8.3 on tick 18, roughly the
                    // 8-block reach of the blast.
                    double radius = 2.0 + (roarAnimationTick * 0.35);
                    int count = 20;
                    for (int i = 0; i < count; i++) {
                        double angle = (Math.PI * 2.0) / count * i;
                        double px = this.m_20185_() + Math.cos(angle) * radius;
                        double pz = this.m_20189_() + Math.sin(angle) * radius;
                        serverLevel.m_8767_(ParticleTypes.f_123796_, px, this.m_20186_() + 0.3, pz, 1, 0.06, 0.02, 0.06, 0.0);
                        // Every other tick the ring also gets a second, higher particle layer.
                        if (roarAnimationTick % 2 == 0) {
                            serverLevel.m_8767_(ParticleTypes.f_123746_, px, this.m_20186_() + 0.8, pz, 1, 0.03, 0.03, 0.03, 0.0);
                        }
                    }
                }
                if (roarAnimationTick == 20) {
                    performAncientRoar();
                }
                if (roarAnimationTick >= 28) {
                    isUsingAncientRoar = false;
                    roarAnimationTick = 0;
                }
                return;
            }

            // Enrage check below 30% HP.
            checkRageMode();

            // Target cleanup and attack selection.
            if (this.m_5448_() != null && !this.m_5448_().m_6084_()) {
                // Drops a target that fails the liveness check so the selection below only runs
                // against a live one.
                this.m_6710_(null);
            }

            // Order decides ties: roar, then slam, then wave, then boulder, then ruin. At 11
            // blocks, for example, the wave fires if ready, else the boulder, else the ruin
            // fragments. At most one attack starts per tick, and the next tick's animation branch
            // takes over.
            if (this.m_5448_() != null && this.m_5448_().m_6084_()) {
                double distance = this.m_20270_(this.m_5448_());
                // Enraged roar against close targets takes priority.
                if (isEnraged && distance <= 8.0 && ancientRoarCooldown <= 0) {
                    // Only reachable once enraged, and it outranks the slam for targets within 8
                    // blocks.
                    startAncientRoar();
                    ancientRoarCooldown = 120;
                    return;
                }
                // Ground slam: close-range AoE stomp that knocks nearby players back.
                if (distance <= 5.0 && groundSlamCooldown <= 0) {
                    startGroundSlam();
                    // Enrage shortens this cooldown from 100 to 60 ticks.
                    groundSlamCooldown = isEnraged ? 60 : 100;
                    return;
                }
                // Seismic wave: used against targets at mid distance, damages players around the golem.
                if (distance > 5.0 && distance <= 12.0 && seismicWaveCooldown <= 0) {
                    startSeismicWave();
                    // Enrage shortens this cooldown from 120 to 80 ticks; the 10 to 12 block band
                    // overlaps the boulder's, where the wave wins if both are ready.
                    seismicWaveCooldown = isEnraged ? 80 : 120;
                    return;
                }
                // Boulder throw: long range projectile.
                if (distance > 10.0 && distance <= 20.0 && boulderThrowCooldown <= 0) {
                    // The target is passed in so the throw keeps aiming at it even if the current
                    // target changes during the windup.
                    startBoulderThrow(this.m_5448_());
                    boulderThrowCooldown = isEnraged ? 70 : 110;
                    return;
                }
                // Ruin fragments: mid-range strikes around the target's position.
                if (distance >= 6.0 && distance <= 18.0 && ruinFragmentsCooldown <= 0) {
                    startRuinFragments(this.m_5448_());
                    // Last in the chain, so it needs no return; the ruin fragments fire only when
                    // every earlier candidate for this distance is cooling down.
                    ruinFragmentsCooldown = isEnraged ? 90 : 140;
                }
            }
        }

        // Client-side enraged & passive ambient particles.
        if (this.m_9236_().f_46443_) {
            // Uses the synced getter rather than the plain field, because the plain field is only
            // updated on the server.
            if (isEnraged()) {
                rageParticleTimer++;
                // Bursts on every third client tick.
                if (rageParticleTimer >= 3) {
                    rageParticleTimer = 0;
                    spawnRageParticles();
                }
            }
            // A 1-in-8 roll gives ambient particles on about one tick in eight while awake.
            if (this.isAwakened() && this.f_19796_.m_188503_(8) == 0) {
                this.m_9236_().m_7106_(
                        ParticleTypes.f_123809_,
                        this.m_20185_() + (this.f_19796_.m_188583_() * 0.6),
                        this.m_20186_() + 1.0 + (this.f_19796_.m_188500_() * 1.5),
                        this.m_20189_() + (this.f_19796_.m_188583_() * 0.6),
                        0, 0.1, 0
                );
            }
        }
    }

    /**
     * On the server it wakes a dormant golem and consumes the interaction; it sets the synced
     * flag, starts the 30-tick awakening sequence and targets the waking player.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // On the client, or once already awake, control falls through to the inherited
        // interaction.
        if (!this.m_9236_().f_46443_ && !isAwakened()) {
            setAwakened(true);
            isAwakening = true;
            awakenAnimationTick = 0;
            // Making the waking player the first target means the golem goes after them as soon as
            // the awakening animation ends.
            this.m_6710_(player);
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.5, this.m_20189_(), 3, 0.4, 0.5, 0.4, 0.0);
                serverLevel.m_8767_(ParticleTypes.f_123809_, this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_(), 25, 1.0, 1.0, 1.0, 0.05);
            }
            this.m_5496_(SoundEvents.f_215781_, 2.0f, 0.5f);
            // Sends a translatable message to the waking player; the text comes from the language
            // key.
            player.m_5661_(Component.m_237115_("message.jalvotia.ancient_golem_awakened"), true);
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Incoming damage on a dormant golem is dropped by returning false before the inherited
        // handling runs.
        if (!isAwakened()) {
            return false; // Invincible while dormant.
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Runs only from the tick method, and only when no animation is in progress, so a golem
     * dropping below the threshold mid-attack enrages once the attack ends.
     */
    private void checkRageMode() {
        // With the builder's 200 max health the threshold is 60, and health 59.5 enrages; exactly
        // 60 does not.
        boolean shouldBeEnraged = this.m_21223_() < this.m_21233_() * 0.3;
        // The transition happens once: later calls see isEnraged already true and do nothing.
        if (shouldBeEnraged && !isEnraged) {
            isEnraged = true;
            this.f_19804_.m_135381_(ENRAGED, true);
            // Changes base values rather than adding modifiers, and each attribute is null-checked
            // before use.
            if (this.m_21051_(Attributes.f_22279_) != null) {
                this.m_21051_(Attributes.f_22279_).m_22100_(0.32);
            }
            if (this.m_21051_(Attributes.f_22281_) != null) {
                this.m_21051_(Attributes.f_22281_).m_22100_(24.0);
            }
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.5, this.m_20189_(), 3, 0.5, 0.5, 0.5, 0.0);
                serverLevel.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 30, 1.0, 1.0, 1.0, 0.05);
            }
            this.m_5496_(SoundEvents.f_12363_, 2.0f, 0.6f);
        }
    }

    // =========================================================================
    // ATTACK IMPLEMENTATIONS
    // Each attack: trigger → windup / charge visuals → impact effects + damage.
    // =========================================================================

    // --- 1. GROUND SLAM ----------------------------------------------------

    private void startGroundSlam() {
        // Sounds play on the tick the slam starts; the impact follows 22 ticks later from the tick
        // method.
        isSlamming = true;
        slamAnimationTick = 0;
        this.m_5496_(SoundEvents.f_12057_, 1.2f, 0.6f);
        this.m_5496_(SoundEvents.f_11669_, 0.8f, 0.5f);
    }

    /**
     * Hits every player in a box grown 5 blocks around the golem. Damage is 12 − 1.5 per block of
     * distance, floored at 3 and multiplied by 1.5 when enraged. It then adds an outward push,
     * applies an effect, shows dust rings and carves terrain toward the target.
     */
    private void performGroundSlamImpact() {
        this.m_5496_(SoundEvents.f_11913_, 1.7f, 0.65f);
        this.m_5496_(SoundEvents.f_11668_, 1.4f, 0.45f);
        this.m_5496_(SoundEvents.f_215778_, 1.5f, 0.6f);

        // Other mobs inside the box are filtered out below, so only players take the slam.
        AABB slamBox = this.m_20191_().m_82400_(5.0);
        List<LivingEntity> targets = this.m_9236_().m_6443_(LivingEntity.class, slamBox,
            entity -> entity != this && entity instanceof Player
        );

        for (LivingEntity target : targets) {
            double distance = this.m_20270_(target);
            // Worked example: at 4 blocks damage is 12 − 6 = 6, or 9 enraged; from 6 blocks on the
            // floor of 3 applies.
            float damage = (float) (12.0 - distance * 1.5);
            if (damage < 3.0f) damage = 3.0f;
            if (isEnraged) damage *= 1.5f;
            target.m_6469_(this.m_269291_().m_269333_(this), damage);
            // Direction from golem to player, normalised, so the push always points away from the
            // golem.
            Vec3 knockback = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
            double knockbackStrength = isEnraged ? 1.5 : 1.0;
            // The horizontal push is 1.0 (1.5 enraged) and the vertical lift is a fixed 0.55.
            target.m_5997_(knockback.f_82479_ * knockbackStrength, 0.55, knockback.f_82481_ * knockbackStrength);
            target.f_19864_ = true;
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1));
        }

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            BlockState groundBlock = this.m_9236_().m_8055_(this.m_20183_().m_7495_());
            // Concentric dust rings.
            for (int ring = 1; ring <= 5; ring++) {
                // Rings at radius 1 to 5 blocks with 20, 26, 32, 38 and 44 points, 160 dust
                // particles in all, so the spacing stays similar as rings widen.
                int count = 14 + (ring * 6);
                for (int i = 0; i < count; i++) {
                    double angle = (Math.PI * 2.0) / count * i;
                    double radius = ring * 1.0;
                    double px = this.m_20185_() + Math.cos(angle) * radius;
                    double pz = this.m_20189_() + Math.sin(angle) * radius;
                    serverLevel.m_8767_(
                        new BlockParticleOption(ParticleTypes.f_123794_, groundBlock),
                        px, this.m_20186_() + 0.1, pz, 1, 0.12, 0.35, 0.12, 0.1
                    );
                }
            }
            serverLevel.m_8767_(ParticleTypes.f_123777_, this.m_20185_(), this.m_20186_() + 0.4, this.m_20189_(), 30, 2.5, 0.5, 2.5, 0.015);
            serverLevel.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 8, 1.7, 0.4, 1.7, 0.0);
            serverLevel.m_8767_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 40, 2.3, 0.2, 2.3, 0.03);
        }
        // Carving runs after damage so the particles above show first; it needs a current target
        // to aim at.
        breakBlocksInFront();
    }

    // --- 2. SEISMIC WAVE ---------------------------------------------------

    private void startSeismicWave() {
        // Only raises the flag and plays the cue; all timing lives in the tick method.
        isCastingWave = true;
        waveAnimationTick = 0;
        this.m_5496_(SoundEvents.f_215772_, 1.5f, 0.55f);
    }

    /**
     * Hits every player within a box grown 12 blocks. Damage is 10 − 0.7 per block, floored at 2
     * and ×1.3 when enraged, plus a 60-tick effect at amplifier 2 and a straight upward hop with
     * no horizontal push.
     */
    private void performSeismicWaveDamageAndParticles() {
        this.m_5496_(SoundEvents.f_215771_, 1.2f, 0.5f);

        AABB waveBox = this.m_20191_().m_82400_(12.0);
        List<LivingEntity> targets = this.m_9236_().m_6443_(LivingEntity.class, waveBox,
            entity -> entity != this && entity instanceof Player
        );

        for (LivingEntity target : targets) {
            double distance = this.m_20270_(target);
            // Worked example: at 5 blocks damage is 10 − 3.5 = 6.5, or 8.45 enraged; past about
            // 11.4 blocks the floor of 2 applies.
            float damage = (float) (10.0 - distance * 0.7);
            if (damage < 2.0f) damage = 2.0f;
            if (isEnraged) damage *= 1.3f;
            target.m_6469_(this.m_269291_().m_269333_(this), damage);
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2));
            target.m_5997_(0.0, 0.3, 0.0);
            target.f_19864_ = true;
        }

        // Concentric particle rings for "shockwave" feedback.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Twelve rings one block apart with 12 up to 34 points each, 276 points in total; even
            // rings add a second particle layer.
            for (int ring = 1; ring <= 12; ring++) {
                int count = 10 + (ring * 2);
                for (int i = 0; i < count; i++) {
                    double angle = (Math.PI * 2.0) / count * i;
                    double px = this.m_20185_() + Math.cos(angle) * ring;
                    double pz = this.m_20189_() + Math.sin(angle) * ring;
                    serverLevel.m_8767_(ParticleTypes.f_123796_, px, this.m_20186_() + 0.25, pz, 1, 0.08, 0.02, 0.08, 0.0);
                    if (ring % 2 == 0) {
                        serverLevel.m_8767_(ParticleTypes.f_123809_, px, this.m_20186_() + 0.35, pz, 1, 0.02, 0.02, 0.02, 0.0);
                    }
                }
            }
            serverLevel.m_8767_(ParticleTypes.f_235902_, this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
            serverLevel.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 4, 0.8, 0.4, 0.8, 0.0);
        }
    }

    // --- 3. BOULDER THROW --------------------------------------------------

    private void startBoulderThrow(LivingEntity target) {
        // The damage is decided later, at throw time, so enraging during the windup still raises
        // it.
        isThrowingBoulder = true;
        boulderAnimationTick = 0;
        boulderTarget = target;
        this.m_5496_(SoundEvents.f_12442_, 1.2f, 0.6f);
        this.m_5496_(SoundEvents.f_12057_, 1.0f, 0.5f);
    }

    private void performBoulderThrow() {
        // Does nothing if the captured target is gone or no longer alive by tick 18, so a throw
        // can end without a boulder.
        if (boulderTarget == null || !boulderTarget.m_6084_()) return;
        if (this.m_9236_().f_46443_) return;

        // 12 damage, or 16 enraged, handed to the projectile together with this golem as its
        // owner.
        float damage = isEnraged ? 16.0f : 12.0f;
        BoulderProjectileEntity boulder = new BoulderProjectileEntity(this.m_9236_(), this, damage);

        // Launches from 2.2 blocks above the golem's feet, toward the middle of the target's
        // height, on a straight normalised line.
        Vec3 start = this.m_20182_().m_82520_(0.0, 2.2, 0.0);
        Vec3 targetPos = boulderTarget.m_20182_().m_82520_(0.0, boulderTarget.m_20206_() * 0.5, 0.0);
        Vec3 direction = targetPos.m_82546_(start).m_82541_();

        boulder.m_6034_(start.f_82479_, start.f_82480_, start.f_82481_);
        // Sets the initial velocity to 0.75 blocks per tick along that line, or 0.9 enraged; any
        // later arc depends on the projectile class.
        boulder.m_20256_(direction.m_82490_(isEnraged ? 0.9 : 0.75));
        this.m_9236_().m_7967_(boulder);

        this.m_5496_(SoundEvents.f_11913_, 0.8f, 1.1f);
    }

    // --- 4. RUIN FRAGMENTS -------------------------------------------------

    private void startRuinFragments(LivingEntity target) {
        // Picks the strike tiles from the target's block position at cast time, so the target can
        // step away during the 26-tick warning.
        isCastingRuinFragments = true;
        ruinAnimationTick = 0;
        ruinFragmentTargets.clear();

        // Five tiles (centre plus two blocks along each horizontal axis), seven when enraged with
        // two added diagonals.
        BlockPos center = target.m_20183_();
        ruinFragmentTargets.add(center);
        ruinFragmentTargets.add(center.m_7918_(2, 0, 0));
        ruinFragmentTargets.add(center.m_7918_(-2, 0, 0));
        ruinFragmentTargets.add(center.m_7918_(0, 0, 2));
        ruinFragmentTargets.add(center.m_7918_(0, 0, -2));
        if (isEnraged) {
            ruinFragmentTargets.add(center.m_7918_(2, 0, 2));
            ruinFragmentTargets.add(center.m_7918_(-2, 0, -2));
        }

        this.m_5496_(SoundEvents.f_144050_, 1.2f, 0.5f);
    }

    /**
     * For each stored tile it shows an eruption using the block beneath it and hits players inside
     * a box around it with 10 damage, 13 when enraged, plus a 0.45 upward hop.
     */
    private void performRuinFragments() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            for (BlockPos pos : ruinFragmentTargets) {
                serverLevel.m_8767_(ParticleTypes.f_123813_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 2, 0.2, 0.2, 0.2, 0.01);
                BlockState block = this.m_9236_().m_8055_(pos.m_7495_());
                serverLevel.m_8767_(
                    new BlockParticleOption(ParticleTypes.f_123794_, block),
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.2, pos.m_123343_() + 0.5,
                    16, 0.35, 0.3, 0.35, 0.04
                );
                // A one-block box grown 1.5 horizontally and 1 vertically. Neighbouring tiles two
                // blocks apart overlap, so a player inside several boxes is passed to the damage
                // call once per box.
                AABB hitBox = new AABB(pos).m_82377_(1.5, 1.0, 1.5);
                List<Player> players = this.m_9236_().m_45976_(Player.class, hitBox);
                for (Player player : players) {
                    float damage = isEnraged ? 13.0f : 10.0f;
                    player.m_6469_(this.m_269291_().m_269333_(this), damage);
                    player.m_5997_(0.0, 0.45, 0.0);
                    player.f_19864_ = true;
                }
            }
            this.m_5496_(SoundEvents.f_11913_, 1.1f, 0.7f);
        }
    }

    // --- 5. ANCIENT ROAR ---------------------------------------------------

    private void startAncientRoar() {
        // No sound here; the roar's sounds play on its first animation tick instead.
        isUsingAncientRoar = true;
        roarAnimationTick = 0;
    }

    /**
     * Hits players inside a box grown 8 blocks. Damage is 8 − 0.6 per block, floored at 3, and
     * does not change when enraged. Each player gets two effects: one for 100 ticks at amplifier
     * 1, and for 80 ticks at amplifier 2 the same effect the slam and wave apply. A fixed-strength
     * outward push follows.
     */
    private void performAncientRoar() {
        AABB roarBox = this.m_20191_().m_82400_(8.0);
        List<Player> targets = this.m_9236_().m_45976_(Player.class, roarBox);
        for (Player player : targets) {
            double distance = this.m_20270_(player);
            // Worked example: at 5 blocks damage is 8 − 3 = 5; from about 8.3 blocks on the floor
            // of 3 applies.
            float damage = (float) (8.0 - distance * 0.6);
            if (damage < 3.0f) damage = 3.0f;
            player.m_6469_(this.m_269291_().m_269333_(this), damage);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2));
            Vec3 knockback = player.m_20182_().m_82546_(this.m_20182_()).m_82541_();
            player.m_5997_(knockback.f_82479_ * 1.0, 0.35, knockback.f_82481_ * 1.0);
            player.f_19864_ = true;
        }
    }

    /**
     * Attempt to carve terrain between the golem and its target (used during slams).
     */
    private void breakBlocksInFront() {
        // Only the server changes blocks, and without a target there is no direction to carve in.
        if (this.m_9236_().f_46443_) return;
        if (this.m_5448_() == null) return;

        // Aims at the current target rather than the golem's facing.
        Vec3 look = this.m_5448_().m_20182_().m_82546_(this.m_20182_()).m_82541_();
        // The centre column sits 1.5 blocks from the golem toward the target at foot level.
        // Example: a golem at x 10.2, z 5.7 facing +x gives centre x 11, z 5, and the loops cover
        // x 10 to 12, three blocks up, z 4 to 6.
        int baseX = (int) Math.floor(this.m_20185_() + look.f_82479_ * 1.5);
        int baseY = (int) Math.floor(this.m_20186_());
        int baseZ = (int) Math.floor(this.m_20189_() + look.f_82481_ * 1.5);

        // A 3 × 3 × 3 cube, 27 positions, each tested on its own.
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos pos = new BlockPos(baseX + x, baseY + y, baseZ + z);
                    BlockState state = this.m_9236_().m_8055_(pos);
                    // Destroyed blocks get debris particles of their own state, captured before
                    // removal.
                    if (canGolemBreak(state, pos)) {
                        this.m_9236_().m_46961_(pos, false);
                        if (this.m_9236_() instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(
                                new BlockParticleOption(ParticleTypes.f_123794_, state),
                                pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                                12, 0.3, 0.3, 0.3, 0.08
                            );
                        }
                    }
                }
            }
        }
    }

    /**
     * Rejects the first state check, then twelve listed block types, then anything whose hardness
     * is negative or above 5.0; everything else may be removed by the slam.
     */
    private boolean canGolemBreak(BlockState state, BlockPos pos) {
        if (state.m_60795_()) return false;
        if (state.m_60713_(Blocks.f_50752_)) return false;
        if (state.m_60713_(Blocks.f_50080_)) return false;
        if (state.m_60713_(Blocks.f_50723_)) return false;
        if (state.m_60713_(Blocks.f_50258_)) return false;
        if (state.m_60713_(Blocks.f_50375_)) return false;
        if (state.m_60713_(Blocks.f_50272_)) return false;
        if (state.m_60713_(Blocks.f_50448_)) return false;
        if (state.m_60713_(Blocks.f_50447_)) return false;
        if (state.m_60713_(Blocks.f_50087_)) return false;
        if (state.m_60713_(Blocks.f_50325_)) return false;
        if (state.m_60713_(Blocks.f_50085_)) return false;
        if (state.m_60713_(Blocks.f_50265_)) return false;
        // Hardness is read at the actual position, so it uses this level and position.
        float hardness = state.m_60800_(this.m_9236_(), pos);
        return hardness >= 0.0f && hardness <= 5.0f;
    }

    // =========================================================================
    // PARTICLES
    // =========================================================================

    private void spawnRageParticles() {
        // Client-only helper: one drifting particle near the chest and two fixed particles at head
        // height, 0.3 blocks either side of centre.
        this.m_9236_().m_7106_(
            ParticleTypes.f_123744_,
            this.m_20185_() + (this.f_19796_.m_188583_() * 0.5),
            this.m_20186_() + 1.5 + (this.f_19796_.m_188500_() * 1.0),
            this.m_20189_() + (this.f_19796_.m_188583_() * 0.5),
            0, 0.05, 0
        );
        this.m_9236_().m_7106_(ParticleTypes.f_123745_, this.m_20185_() + 0.3, this.m_20186_() + 2.2, this.m_20189_(), 0, 0.02, 0);
        this.m_9236_().m_7106_(ParticleTypes.f_123745_, this.m_20185_() - 0.3, this.m_20186_() + 2.2, this.m_20189_(), 0, 0.02, 0);
    }

    /**
     * A dormant golem lands no melee hits. After an inherited hit succeeds, it adds an outward
     * push (0.8, or 1.2 enraged, with 0.4 lift) and hit particles on the target.
     */
    @Override
    public boolean m_7327_(Entity target) {
        if (!isAwakened()) return false;
        boolean hit = super.m_7327_(target);
        // Extra effects apply only when the inherited hit reports success and the target is a
        // living entity.
        if (hit && target instanceof LivingEntity living) {
            Vec3 knockback = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
            double strength = isEnraged ? 1.2 : 0.8;
            target.m_5997_(knockback.f_82479_ * strength, 0.4, knockback.f_82481_ * strength);
            living.f_19864_ = true;
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 10, 0.3, 0.5, 0.3, 0.1);
            }
        }
        return hit;
    }

    /**
     * Server-side burst of 60 stone debris particles scattered randomly within 3 blocks, plus
     * other particles and sounds; the inherited death handling then runs on both sides.
     */
    @Override
    public void m_6667_(DamageSource damageSource) {
        if (!this.m_9236_().f_46443_) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // Death burst: scattered stone debris and particles.
                serverLevel.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + 1.5, this.m_20189_(), 3, 0.5, 0.5, 0.5, 0.0);
                BlockState stoneBlock = Blocks.f_50069_.m_49966_();
                for (int i = 0; i < 60; i++) {
                    double angle = this.f_19796_.m_188500_() * Math.PI * 2.0;
                    double radius = this.f_19796_.m_188500_() * 3.0;
                    double px = this.m_20185_() + Math.cos(angle) * radius;
                    double pz = this.m_20189_() + Math.sin(angle) * radius;
                    serverLevel.m_8767_(
                        new BlockParticleOption(ParticleTypes.f_123794_, stoneBlock),
                        px, this.m_20186_() + 1.0 + this.f_19796_.m_188500_(), pz,
                        1, 0.0, 0.5, 0.0, 0.2
                    );
                }
                serverLevel.m_8767_(ParticleTypes.f_123809_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 50, 2.0, 2.0, 2.0, 0.1);
            }
            this.m_5496_(SoundEvents.f_11913_, 2.0f, 0.5f);
            this.m_5496_(SoundEvents.f_12059_, 1.5f, 0.6f);
        }
        // Runs after the effects so the inherited death handling still follows the burst.
        super.m_6667_(damageSource);
    }

    // =========================================================================
    // GETTERS
    // =========================================================================

    public boolean isEnraged() { return this.f_19804_.m_135370_(ENRAGED); }
    /**
     * Expose the plain animation fields; these are written only by server-side code, unlike
     * isEnraged above, which reads the synced flag.
     */
    public boolean isSlamming() { return isSlamming; }
    public int getSlamAnimationTick() { return slamAnimationTick; }
    public boolean isCastingWave() { return isCastingWave; }
    public int getWaveAnimationTick() { return waveAnimationTick; }
    public boolean isThrowingBoulder() { return isThrowingBoulder; }
    public int getBoulderAnimationTick() { return boulderAnimationTick; }
    public boolean isCastingRuinFragments() { return isCastingRuinFragments; }
    public int getRuinAnimationTick() { return ruinAnimationTick; }
    public boolean isUsingAncientRoar() { return isUsingAncientRoar; }
    public int getRoarAnimationTick() { return roarAnimationTick; }

    @Override
    protected boolean m_21527_() {
        return false;
    }

    @Override
    public boolean m_28876_() {
        return false;
    }
}
