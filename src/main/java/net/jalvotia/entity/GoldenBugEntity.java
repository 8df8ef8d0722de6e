/*
 * Defines a small Monster that keeps away from players and sparkles. m_8099_ registers five goals
 * and createAttributes sets three attribute values on top of Monster.m_33035_. On the side where
 * the level's f_46443_ flag is set, m_8107_ counts its calls in particleTimer and emits a sparkle
 * burst on every fifth one. The other overrides return fixed sounds and values, and particleTimer
 * is the only state each instance keeps.
 */
package net.jalvotia.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Блестучий жучок — миниатюрный моб, рандомно бегающий по миру и избегающий игроков.
 * Окружён блестками, чисто для красоты.
 */
public class GoldenBugEntity extends Monster {

    /**
     * Counts m_8107_ calls only while f_46443_ is set; it is reset to 0 on reaching 5, so it
     * cycles 0 to 4.
     */
    private int particleTimer = 0;

    public GoldenBugEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        // The goals are numbered 1 to 5. AvoidEntityGoal reacts to any Player within 10 blocks
        // with speed factors 1.5 and 2.0, and PanicGoal runs at 2.0.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 10.0F, 1.5, 2.0));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 2.0));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The builder is returned unbuilt, so the caller can still add or change attributes before
        // building.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 8.0)
                .m_22268_(Attributes.f_22279_, 0.35)
                .m_22268_(Attributes.f_22281_, 0.0);
    }

    @Override
    public void m_8107_() {
        // The parent update runs first, so sparkles are added only after the base behaviour for
        // this call.
        super.m_8107_();

        // Спавним красивые блестки вокруг себя
        if (this.m_9236_().f_46443_) {
            particleTimer++;
            // Starting from 0, calls one to four spawn nothing; the fifth call reaches 5, resets
            // the counter and spawns one burst.
            if (particleTimer >= 5) {
                particleTimer = 0;
                // Случайный разброс вокруг жучка
                double ox = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 0.5;
                // With a random value r in [0,1), x and z shift by (r - 0.5) * 0.5, which is
                // within 0.25 either way, and y sits 0.2 + r * 0.3 above the position.
                double oy = this.m_20186_() + 0.2 + this.f_19796_.m_188500_() * 0.3;
                double oz = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 0.5;
                // The first particle drifts up with y speed 0.02 and no sideways motion.
                this.m_9236_().m_7106_(ParticleTypes.f_175828_, ox, oy, oz, 0, 0.02, 0);
                // Иногда ещё одна частица
                if (this.f_19796_.m_188503_(3) == 0) {
                    // The extra particle of a second type appears only when m_188503_(3) returns
                    // 0, at the same spot and with no motion.
                    this.m_9236_().m_7106_(ParticleTypes.f_175830_, ox, oy, oz, 0, 0, 0);
                }
            }
        }
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // The step sound ignores the block and its position, and plays quietly at volume 0.15 and
        // pitch 1.5.
        this.m_5496_(SoundEvents.f_12422_, 0.15f, 1.5f);
    }

    @Override
    public int m_5792_() {
        // Fixed value, the same 3 that m_213860_ returns.
        return 3;
    }

    @Override
    public int m_213860_() {
        return 3;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12421_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12420_;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12419_;
    }

    @Override
    public float m_6100_() {
        return 1.5f;
    }
}
