/*
 * Makes a Skeleton variant whose extra behaviour is driven from m_8119_. After the parent update,
 * snowflakes are spawned on the f_46443_ side. On the other side three countdown fields trigger a
 * player aura every 40 calls, a snow and ice trail every 15 calls, and a close-range pulse that
 * waits 80 calls after it hits. The aura, the pulse and m_6667_ all find players in a grown
 * bounding box and then filter them by the m_20270_ value. m_7932_ adds an effect to the arrows it
 * makes, and m_6667_ affects players and lays snow and ice in a disc before the parent runs.
 */
package net.jalvotia.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Ледяной Скелет — хардкорный вариант обычного скелета.
 *
 * Фишки:
 * 1. Холодная аура — замедляет игроков рядом
 * 2. Ледяной обстрел — стреляет стрелами с эффектом Мороза (замедление)
 * 3. Отталкивание — если игрок подходит слишком близко, скелет
 *    замораживает его и отбрасывает назад
 * 4. Снежный след — гуляет и оставляет за собой дорожку из снега
 * 5. Ледяной взрыв при смерти — AoE эффект замедления
 */
public class IceSkeletonEntity extends Skeleton {

    // Кулдоуны для спецспособностей
    private int auraCooldown = 0;
    /**
     * Like auraCooldown, it drops by one on each m_8119_ call off the f_46443_ side and acts at 0.
     * All three fields start at 0, so the aura and the trail fire on the first such call.
     */
    private int trailTimer = 0;
    private int frostPulseCooldown = 0;

    public IceSkeletonEntity(EntityType<? extends Skeleton> type, Level level) {
        // Set after super, so 12 replaces whatever the parent constructor left in f_21364_.
        super(type, level);
        // Больше опыта за убийство
        this.f_21364_ = 12;
    }

    /**
     * Being static with the parent's name, this hides Skeleton.m_32166_ rather than overriding it;
     * it builds on the parent's builder and sets five attributes.
     */
    public static AttributeSupplier.Builder m_32166_() {
        return Skeleton.m_32166_()
                .m_22268_(Attributes.f_22276_, 32.0) // Крепче обычного скелета
                .m_22268_(Attributes.f_22279_, 0.26)
                .m_22268_(Attributes.f_22281_, 5.0)
                .m_22268_(Attributes.f_22284_, 4.0)
                .m_22268_(Attributes.f_22277_, 28.0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // === КЛИЕНТ ===
        if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(6) == 0) {
            // Постоянные снежинки вокруг
            this.m_9236_().m_7106_(
                    ParticleTypes.f_175821_,
                    this.m_20185_() + this.f_19796_.m_188583_() * 0.5,
                    this.m_20186_() + this.f_19796_.m_188500_() * 1.9,
                    this.m_20189_() + this.f_19796_.m_188583_() * 0.5,
                    0, -0.04, 0
            );
        }

        // Returning here keeps every countdown, block change, damage and effect below off the
        // f_46443_ side.
        if (this.m_9236_().f_46443_) return;

        // Уменьшаем кулдоуны
        if (auraCooldown > 0) auraCooldown--;
        if (trailTimer > 0) trailTimer--;
        // Decrementing before the checks means a cooldown set to 40 is counted down on later
        // calls, and the ability fires again exactly 40 calls later.
        if (frostPulseCooldown > 0) frostPulseCooldown--;

        // === ХОЛОДНАЯ АУРА ===
        if (auraCooldown <= 0) {
            applyFrostAura();
            auraCooldown = 40;
        }

        // === СНЕЖНЫЙ СЛЕД ===
        if (trailTimer <= 0) {
            leaveSnowTrail();
            trailTimer = 15;
        }

        // === ОТТАЛКИВАНИЕ БЛИЖНИХ ===
        if (frostPulseCooldown <= 0) {
            // No cooldown is set here, so the search repeats on every call until
            // checkAndPerformFrostPulse finds a player and sets one.
            checkAndPerformFrostPulse();
        }
    }

    /** Холодная аура — всех рядом замедляет */
    private void applyFrostAura() {
        // The box grows the mob's bounds by 4.0 on every side, and its corners reach further, so
        // the m_20270_ check against 4.0 below trims it to a radius.
        AABB area = this.m_20191_().m_82400_(4.0);
        List<Player> nearby = this.m_9236_().m_45976_(Player.class, area);
        for (Player player : nearby) {
            if (this.m_20270_(player) <= 4.0) {
                // The effect lasts 60 ticks, longer than the 40-call aura period, so a player who
                // stays close keeps it without a gap.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 0, false, false));
                // If the level is not a ServerLevel, the effect is still applied and only the
                // particles are skipped.
                if (this.m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleTypes.f_175821_,
                            player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                            3, 0.3, 0.5, 0.3, 0.01);
                }
            }
        }
    }

    /** Оставляет за собой снежный след */
    private void leaveSnowTrail() {
        BlockPos here = this.m_20183_();
        BlockPos below = here.m_7495_();

        // Both states are read before anything changes. Snow goes in only when m_60795_ holds here
        // and m_60804_ holds below, and even then only if the snow state's m_60710_ accepts the
        // spot.
        BlockState currentBlock = this.m_9236_().m_8055_(here);
        BlockState belowBlock = this.m_9236_().m_8055_(below);

        if (currentBlock.m_60795_() && belowBlock.m_60804_(this.m_9236_(), below)) {
            BlockState snow = Blocks.f_50125_.m_49966_();
            if (snow.m_60710_(this.m_9236_(), here)) {
                // Flag 3 on m_7731_ is the usual combination of a block update and a client
                // notification.
                this.m_9236_().m_7731_(here, snow, 3);
            }
        }

        // Замораживает воду под скелетом
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // Checks the 3x3 layer under the mob, so any f_49990_ below the centre or its
                // eight neighbours becomes f_50126_.
                BlockPos wp = this.m_20183_().m_7918_(x, -1, z);
                if (this.m_9236_().m_8055_(wp).m_60713_(Blocks.f_49990_)) {
                    this.m_9236_().m_7731_(wp, Blocks.f_50126_.m_49966_(), 3);
                }
            }
        }
    }

    /** Ледяное отталкивание */
    private void checkAndPerformFrostPulse() {
        // This is the same box-then-distance pattern as the aura, with a 2.5 reach.
        AABB closeArea = this.m_20191_().m_82400_(2.5);
        List<Player> close = this.m_9236_().m_45976_(Player.class, closeArea);
        for (Player player : close) {
            if (this.m_20270_(player) <= 2.5) {
                performFrostPulse(player);
                // The cooldown is set only on a hit, and break stops at the first qualifying
                // player in list order, so at most one player is pulsed per call.
                frostPulseCooldown = 80;
                break;
            }
        }
    }

    private void performFrostPulse(Player target) {
        // Deals 4.0 damage using a source built from m_269291_, with this mob as the cause.
        target.m_6469_(this.m_269291_().m_269333_(this), 4.0F);
        // These two effects last 80 ticks at amplifier 2 and 60 ticks at amplifier 1.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 60, 1));
        // Unit vector from the mob to the target: an offset of (3, 0, 4) gives (0.6, 0, 0.8), so
        // m_5997_ receives (0.48, 0.3, 0.64).
        Vec3 push = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
        target.m_5997_(push.f_82479_ * 0.8, 0.3, push.f_82481_ * 0.8);
        target.f_19864_ = true;
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_175821_,
                    this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                    25, 1.5, 0.8, 1.5, 0.05);
            sl.m_8767_(ParticleTypes.f_123796_,
                    this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                    15, 1.2, 0.5, 1.2, 0.02);
        }
        this.m_5496_(SoundEvents.f_11983_, 1.0f, 1.5f);
    }

    /** Стрела с морозом */
    @Override
    protected AbstractArrow m_7932_(ItemStack arrowStack, float velocity) {
        // The parent builds the arrow. Only an Arrow instance gets the effect, and any other
        // AbstractArrow is returned unchanged.
        AbstractArrow arrow = super.m_7932_(arrowStack, velocity);
        if (arrow instanceof Arrow normalArrow) {
            // The effect lasts 100 ticks at amplifier 2.
            normalArrow.m_36870_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
        }
        return arrow;
    }

    /** При смерти — ледяной взрыв */
    @Override
    public void m_6667_(DamageSource source) {
        // World changes run only off the f_46443_ side. super.m_6667_ is called afterwards on both
        // sides, so these effects come before the parent's handling.
        if (!this.m_9236_().f_46443_) {
            // AoE заморозка при смерти
            AABB deathArea = this.m_20191_().m_82400_(5.0);
            // Every LivingEntity except this mob is gathered, but only players get effects. There
            // is no distance trim, so players anywhere in the 5.0-grown box are hit.
            List<LivingEntity> nearby = this.m_9236_().m_6443_(
                    LivingEntity.class, deathArea, e -> e != this
            );
            for (LivingEntity entity : nearby) {
                if (entity instanceof Player player) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 100, 1));
                }
            }

            // Снежный взрыв на земле
            BlockPos center = this.m_20183_();
            for (int x = -3; x <= 3; x++) {
                for (int z = -3; z <= 3; z++) {
                    // This keeps a radius-3 disc of the 7x7 square: (3,0) gives 9 and (2,2) gives
                    // 8, so both pass, while (3,1) gives 10 and is skipped; 29 of the 49 cells
                    // remain.
                    if (x * x + z * z <= 9) {
                        BlockPos placePos = center.m_7918_(x, 0, z);
                        BlockPos groundPos = center.m_7918_(x, -1, z);
                        BlockState current = this.m_9236_().m_8055_(placePos);
                        BlockState ground = this.m_9236_().m_8055_(groundPos);
                        if (current.m_60795_() && ground.m_60804_(this.m_9236_(), groundPos)) {
                            BlockState snow = Blocks.f_50125_.m_49966_();
                            if (snow.m_60710_(this.m_9236_(), placePos)) {
                                this.m_9236_().m_7731_(placePos, snow, 3);
                            }
                        }
                        // Замораживает лужи
                        if (this.m_9236_().m_8055_(groundPos).m_60713_(Blocks.f_49990_)) {
                            // The ground state is re-read here instead of reusing ground, and any
                            // f_49990_ found there is replaced with f_50126_.
                            this.m_9236_().m_7731_(groundPos, Blocks.f_50126_.m_49966_(), 3);
                        }
                    }
                }
            }

            // Ледяные частицы
            if (this.m_9236_() instanceof ServerLevel sl) {
                // These are larger bursts than the pulse, 60 and 30 particles over a wider spread.
                sl.m_8767_(ParticleTypes.f_175821_,
                        this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                        60, 3.0, 1.5, 3.0, 0.1);
                sl.m_8767_(ParticleTypes.f_123796_,
                        this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(),
                        30, 2.0, 1.0, 2.0, 0.05);
            }
            // Same sound as the pulse, but louder at 1.5 and lower in pitch at 0.5.
            this.m_5496_(SoundEvents.f_11983_, 1.5f, 0.5f);
        }
        super.m_6667_(source);
    }

    // Скелет не горит на солнце
    @Override
    protected boolean m_21527_() {
        return false;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // The step sound ignores the block stepped on and plays at volume 0.5 and pitch 1.0.
        this.m_5496_(SoundEvents.f_12483_, 0.5f, 1.0f);
    }
}
