/*
 * A smaller ghast with its own flight and attack behaviour. The move control adds 0.1 of velocity
 * toward the wanted position every 2 to 6 ticks, first checking that boxes along the path are
 * free. A random-fly goal picks a point up to 16 blocks away on each axis whenever the current
 * point is reached or lies over 60 blocks off. A shoot goal fires a small fireball at a visible
 * target within 64 blocks, then waits 60 ticks. Each server tick the entity also calls m_20242_
 * with true, limits its falling speed to 0.05, and turns its body and head toward its target.
 */
package net.jalvotia.entity;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BabyGhastEntity extends Ghast {

    public BabyGhastEntity(EntityType<? extends Ghast> type, Level level) {
        super(type, level);
        this.f_21342_ = new BabyGhastMoveControl(this);
        this.f_21364_ = 5;
    }

    public static AttributeSupplier.Builder m_32752_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 5.0)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22279_, 0.3);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win: shooting at priority 1 outranks random flight at 5 and looking at
        // players at 7. The target selector picks the nearest player.
        this.f_21345_.m_25352_(1, new BabyGhastShootGoal(this));
        this.f_21345_.m_25352_(5, new BabyGhastRandomFlyGoal(this));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 64.0F));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!m_9236_().f_46443_) {
            // Reapplied every server tick after the base tick.
            this.m_20242_(true);

            Vec3 motion = this.m_20184_();
            // Only the vertical part is limited; for example, a velocity of (0.1, -0.2, 0) becomes
            // (0.1, -0.05, 0).
            if (motion.f_82480_ < -0.05) {
                this.m_20334_(motion.f_82479_, -0.05, motion.f_82481_);
            }

            LivingEntity target = this.m_5448_();
            if (target != null) {
                double dx = target.m_20185_() - this.m_20185_();
                double dz = target.m_20189_() - this.m_20189_();
                // Converts the horizontal offset to degrees and subtracts 90. For example, a
                // target straight along +z (dx 0, dz 1) gives 90 - 90 = 0.
                float targetYaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
                this.m_146922_(targetYaw);
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.m_146908_();
            } else {
                // With no target, the body and head follow the current yaw.
                this.f_20883_ = this.m_146908_();
                this.f_20885_ = this.m_146908_();
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Spawns eight single particles at random horizontal offsets near 70% of the height.
            // This runs before super, so the particles appear whether or not the damage then
            // applies.
            for (int i = 0; i < 8; i++) {
                serverLevel.m_8767_(ParticleTypes.f_123804_,
                        this.m_20185_() + this.f_19796_.m_188583_() * 0.5,
                        this.m_20186_() + this.m_20206_() * 0.7,
                        this.m_20189_() + this.f_19796_.m_188583_() * 0.5,
                        1, 0.0, -0.1, 0.0, 0.0);
            }
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public float m_6134_() {
        return 0.75F;
    }

    // ------------------------------------------------------------------
    //  Movement control and AI goals
    // ------------------------------------------------------------------

    static class BabyGhastMoveControl extends MoveControl {
        private final BabyGhastEntity ghast;
        /**
         * Countdown of ticks until the next velocity nudge, counted only while the operation is
         * MOVE_TO.
         */
        private int floatDuration;

        public BabyGhastMoveControl(BabyGhastEntity ghast) {
            super(ghast);
            this.ghast = ghast;
        }

        @Override
        public void m_8126_() {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                // Starting from 0, the check passes, and the value becomes -1 plus 2 to 6, which
                // is 1 to 5. It then counts back down to 0 before the next nudge, so nudges come
                // every 2 to 6 ticks.
                if (this.floatDuration-- <= 0) {
                    this.floatDuration += this.ghast.m_217043_().m_188503_(5) + 2;
                    Vec3 vec = new Vec3(
                            this.f_24975_ - this.ghast.m_20185_(),
                            this.f_24976_ - this.ghast.m_20186_(),
                            this.f_24977_ - this.ghast.m_20189_());
                    // The distance is taken before normalizing and sets how many one-block steps
                    // canReach tests.
                    double dist = vec.m_82553_();
                    vec = vec.m_82541_();
                    if (this.canReach(vec, (int) Math.ceil(dist))) {
                        this.ghast.m_20256_(this.ghast.m_20184_().m_82549_(vec.m_82490_(0.1)));
                    } else {
                        // When the path is blocked, the control stops moving toward that point
                        // instead of nudging into the obstacle.
                        this.f_24981_ = MoveControl.Operation.WAIT;
                    }
                }
            }
        }

        /**
         * Shifts the entity's box one unit along the normalized direction at a time and stops at
         * the first box where the level's m_45756_ check fails. For example, a distance of 3.2
         * gives 4 steps, so boxes 1, 2 and 3 units ahead are tested.
         */
        private boolean canReach(Vec3 dir, int steps) {
            AABB aabb = this.ghast.m_20191_();
            for (int i = 1; i < steps; i++) {
                aabb = aabb.m_82383_(dir);
                if (!this.ghast.m_9236_().m_45756_(this.ghast, aabb)) {
                    return false;
                }
            }
            return true;
        }
    }

    static class BabyGhastRandomFlyGoal extends Goal {
        private final BabyGhastEntity ghast;

        BabyGhastRandomFlyGoal(BabyGhastEntity ghast) {
            this.ghast = ghast;
            // Claims the MOVE flag, so goals that also use MOVE cannot run at the same time.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            MoveControl mc = this.ghast.m_21566_();
            // Otherwise the goal starts only when the wanted point is within 1 block (squared
            // distance under 1) or beyond 60 blocks (squared distance over 3600).
            if (!mc.m_24995_()) return true;
            double dx = mc.m_25000_() - this.ghast.m_20185_();
            double dy = mc.m_25001_() - this.ghast.m_20186_();
            double dz = mc.m_25002_() - this.ghast.m_20189_();
            return dx * dx + dy * dy + dz * dz < 1.0 || dx * dx + dy * dy + dz * dz > 3600.0;
        }

        @Override
        public boolean m_8045_() {
            // Never continues, so each start picks a single new point in m_8056_ and the goal
            // ends.
            return false;
        }

        @Override
        public void m_8056_() {
            // Each axis offset falls in [-16, 16); for example, a random value of 0.75 gives (1.5
            // - 1) × 16 = 8.
            double x = this.ghast.m_20185_() + (this.ghast.m_217043_().m_188501_() * 2.0F - 1.0F) * 16.0F;
            double y = this.ghast.m_20186_() + (this.ghast.m_217043_().m_188501_() * 2.0F - 1.0F) * 16.0F;
            double z = this.ghast.m_20189_() + (this.ghast.m_217043_().m_188501_() * 2.0F - 1.0F) * 16.0F;
            this.ghast.m_21566_().m_6849_(x, y, z, 1.0);
        }
    }

    static class BabyGhastShootGoal extends Goal {
        private final BabyGhastEntity ghast;
        /**
         * Ticks left before another shot; set only after a shot is fired.
         */
        private int cooldown = 0;

        BabyGhastShootGoal(BabyGhastEntity ghast) {
            this.ghast = ghast;
        }

        @Override
        public boolean m_8036_() {
            return this.ghast.m_5448_() != null;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = this.ghast.m_5448_();
            if (target == null) return;

            // Keeps looking at the target even while the cooldown runs.
            this.ghast.m_21563_().m_24960_(target, 30.0F, 30.0F);

            if (this.cooldown > 0) {
                this.cooldown--;
                return;
            }

            double dist = this.ghast.m_20270_(target);
            // A target that is too far or fails m_142582_ leaves the cooldown at zero, so a shot
            // is tried again on the next tick.
            if (dist < 64.0 && this.ghast.m_142582_(target)) {
                double dx = target.m_20185_() - this.ghast.m_20185_();
                // Aims from the ghast's half-height point to target.m_20227_(0.5).
                double dy = target.m_20227_(0.5) - (this.ghast.m_20186_() + this.ghast.m_20206_() / 2.0);
                double dz = target.m_20189_() - this.ghast.m_20189_();

                SmallFireball fireball = new SmallFireball(this.ghast.m_9236_(), this.ghast, dx, dy, dz);
                // The fireball starts at the ghast's centre height, matching the point used for
                // dy.
                fireball.m_6034_(this.ghast.m_20185_(), this.ghast.m_20186_() + this.ghast.m_20206_() / 2.0, this.ghast.m_20189_());
                this.ghast.m_9236_().m_7967_(fireball);
                this.ghast.m_5496_(SoundEvents.f_11705_, 1.0F, 1.2F);

                // After a shot, the next one waits 60 ticks.
                this.cooldown = 60;
            }
        }
    }
}
