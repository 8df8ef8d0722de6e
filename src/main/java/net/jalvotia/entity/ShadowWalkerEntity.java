/*
 * Extends WitherSkeleton with a relocation routine that runs only when f_46443_ is false. While it
 * holds a live target, m_8119_ either teleports to a random spot around the target or, rarely,
 * dashes to a spot just past it. Both routes send candidate points through trySafeTeleport, which
 * probes five heights for a spot isSafeTeleportPosition accepts and passes it to
 * performShadowTeleport for the move, sound, effect and particles. m_6469_ reuses the same routine
 * after damage is accepted. teleportCooldown is shared by all three paths, while only the dash
 * uses dashCooldown.
 */
package net.jalvotia.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Shadow Walker mob - Wither Skeleton variant that teleports around its target
 * and leaves smoke particles where it teleports.
 */
public class ShadowWalkerEntity extends WitherSkeleton {

    /**
     * Counts down by one on each m_8119_ call while f_46443_ is false, and zero or below means
     * ready. It is set to 170 after an m_8119_ teleport, 50 after a damage teleport and 30 after a
     * dash, so a dash briefly blocks teleporting.
     */
    private int teleportCooldown = 0;
    /**
     * Gates only the dash and is set to 210 after a successful one.
     */
    private int dashCooldown = 0;

    public ShadowWalkerEntity(EntityType<? extends WitherSkeleton> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
        this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        this.m_21553_(false);
    }

    public static AttributeSupplier.Builder m_32166_() {
        // Starts from WitherSkeleton.m_32166_ and overrides four values: f_22276_ 25, f_22279_
        // 0.35, f_22281_ 6 and f_22277_ 32.
        return WitherSkeleton.m_32166_()
                .m_22268_(Attributes.f_22276_, 25.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected void m_8099_() {
        // There is no super.m_8099_ call, so only these six goals are registered: five in f_21345_
        // and one Player goal in f_21346_.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData,
                                        @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnGroupData, dataTag);
        // These run after super.m_6518_ returns, so both hands end up holding ItemStack.f_41583_
        // whatever super assigned, and super's result is passed through unchanged.
        this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        this.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        this.m_21553_(false);
        return data;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().f_46443_) {
            if (this.teleportCooldown > 0) {
                this.teleportCooldown--;
            }
            if (this.dashCooldown > 0) {
                this.dashCooldown--;
            }

            if (this.m_5448_() != null && this.m_5448_().m_6084_()) {
                double dist = this.m_20270_(this.m_5448_());

                // Occasional teleport near the target, otherwise a rare dash behind it
                if (this.teleportCooldown <= 0 && dist > 8 && dist < 24) {
                    // The teleport branch wins whenever its cooldown is ready and 8 < dist < 24.
                    // At dist 9 with teleportCooldown 0, a failed teleportNearTarget sets no
                    // cooldown and skips the dash for that call, so the search simply retries next
                    // call.
                    if (this.teleportNearTarget(4.0)) {
                        this.teleportCooldown = 170;
                    }
                } else if (this.dashCooldown <= 0 && dist >= 4 && dist <= 10
                        && this.f_19796_.m_188501_() < 0.08F && this.shadowDashBehindTarget()) {
                    // This is reached only when the teleport branch was skipped, dashCooldown is 0
                    // or less, 4 <= dist <= 10 and an 8% roll passes. shadowDashBehindTarget is
                    // evaluated last, so both cooldowns change only if it actually moved.
                    this.dashCooldown = 210;
                    this.teleportCooldown = 30;
                }
            }
        }
    }

    /**
     * Samples up to 16 points at the target's y on a ring around it, using an angle over a full
     * turn and a distance of 2 plus up to radius, so 4.0 gives [2, 6). For example, a target at x
     * 100, z 50 with angle 0 and distance 3 gives x 103, z 50.
     */
    private boolean teleportNearTarget(double radius) {
        if (this.m_5448_() == null) {
            return false;
        }

        for (int i = 0; i < 16; i++) {
            double angle = this.f_19796_.m_188500_() * Math.PI * 2;
            double distance = 2.0 + this.f_19796_.m_188500_() * radius;
            double tx = this.m_5448_().m_20185_() + Math.cos(angle) * distance;
            double ty = this.m_5448_().m_20186_();
            double tz = this.m_5448_().m_20189_() + Math.sin(angle) * distance;

            if (this.trySafeTeleport(tx, ty, tz)) {
                return true;
            }
        }
        return false;
    }

    private boolean shadowDashBehindTarget() {
        if (this.m_5448_() == null) {
            return false;
        }

        double dx = this.m_5448_().m_20185_() - this.m_20185_();
        double dz = this.m_5448_().m_20189_() - this.m_20189_();
        double len = Math.sqrt(dx * dx + dz * dz);
        // When mob and target share an x/z point within 0.001 there is no direction to extend, so
        // the dash gives up.
        if (len < 0.001) {
            return false;
        }
        dx /= len;
        dz /= len;

        // The unit vector from mob to target is extended 1.5 past the target, which lands on the
        // far side: a mob at x 0 and a target at x 6 give dx 1 and tx 7.5.
        double tx = this.m_5448_().m_20185_() + dx * 1.5;
        double ty = this.m_5448_().m_20186_();
        double tz = this.m_5448_().m_20189_() + dz * 1.5;

        for (int i = 0; i < 6; i++) {
            // Each of the six tries shifts that spot by up to 0.75 in x and z.
            double offsetX = (this.f_19796_.m_188500_() - 0.5) * 1.5;
            double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 1.5;
            if (this.trySafeTeleport(tx + offsetX, ty, tz + offsetZ)) {
                return true;
            }
        }
        return false;
    }

    private boolean trySafeTeleport(double x, double y, double z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos((int) Math.floor(x), (int) Math.floor(y),
                (int) Math.floor(z));

        // Probes heights from floor(y)+2 down to floor(y)-2, highest first, so y 64.3 checks 66,
        // 65, 64, 63 and 62. performShadowTeleport always returns true, so this returns true
        // exactly when some height passed, placing the mob at that block's x/z center.
        for (int dy = 2; dy >= -2; dy--) {
            pos.m_122178_((int) Math.floor(x), (int) Math.floor(y) + dy, (int) Math.floor(z));
            if (this.isSafeTeleportPosition(pos)) {
                return this.performShadowTeleport(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            }
        }
        return false;
    }

    private boolean isSafeTeleportPosition(BlockPos pos) {
        // Rejects unless pos.m_7495_() passes m_60804_, pos and pos.m_7494_() both pass m_247087_,
        // and the fluid at both of those positions passes m_76178_.
        BlockPos below = pos.m_7495_();
        BlockState belowState = this.m_9236_().m_8055_(below);
        BlockState feetState = this.m_9236_().m_8055_(pos);
        BlockState headState = this.m_9236_().m_8055_(pos.m_7494_());

        if (!belowState.m_60804_(this.m_9236_(), below)) {
            return false;
        }
        if (!feetState.m_247087_()) {
            return false;
        }
        if (!headState.m_247087_()) {
            return false;
        }
        if (!this.m_9236_().m_6425_(pos).m_76178_()) {
            return false;
        }
        if (!this.m_9236_().m_6425_(pos.m_7494_()).m_76178_()) {
            return false;
        }

        return true;
    }

    private boolean performShadowTeleport(double x, double y, double z) {
        // The old position is captured before m_20324_ moves the mob, so particles can mark both
        // the departure and the arrival point.
        double oldX = this.m_20185_();
        double oldY = this.m_20186_();
        double oldZ = this.m_20189_();

        this.m_20324_(x, y, z);

        this.m_5496_(SoundEvents.f_11852_, 0.8F, 0.8F);
        this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 30, 0, false, false));

        // Each end gets 20 f_123762_ and 12 f_123760_ particles one block above the feet. On a
        // level that is not a ServerLevel, the move, sound and effect still happen.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123762_, oldX, oldY + 1.0, oldZ,
                    20, 0.4, 0.8, 0.4, 0.02);
            serverLevel.m_8767_(ParticleTypes.f_123760_, oldX, oldY + 1.0, oldZ,
                    12, 0.3, 0.6, 0.3, 0.05);
            serverLevel.m_8767_(ParticleTypes.f_123762_, x, y + 1.0, z,
                    20, 0.4, 0.8, 0.4, 0.02);
            serverLevel.m_8767_(ParticleTypes.f_123760_, x, y + 1.0, z,
                    12, 0.3, 0.6, 0.3, 0.05);
        }

        return true;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean result = super.m_6469_(source, amount);
        if (result && !this.m_9236_().f_46443_ && this.m_6084_()) {
            // Runs only if super accepted the damage, f_46443_ is false and m_6084_ holds. A 35%
            // roll tries distances [2, 8) from the target, and if that fails, including when there
            // is no target, up to 10 points within 5 of the mob's own x/z.
            if (this.teleportCooldown <= 0 && this.f_19796_.m_188501_() < 0.35F) {
                if (!this.teleportNearTarget(6.0)) {
                    for (int i = 0; i < 10; i++) {
                        double rx = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 10;
                        double ry = this.m_20186_();
                        double rz = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 10;
                        if (this.trySafeTeleport(rx, ry, rz)) {
                            // The cooldown is set only on success, so if every try fails the next
                            // accepted hit rolls again.
                            this.teleportCooldown = 50;
                            break;
                        }
                    }
                } else {
                    this.teleportCooldown = 50;
                }
            }
        }
        return result;
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        // Only a landed hit on a Player adds f_19610_ for 60 at amplifier 0.
        if (hit && target instanceof Player player) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
        }
        return hit;
    }

    @Override
    protected boolean m_21527_() {
        return false;
    }
}
