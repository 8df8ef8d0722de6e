/*
 * Holds the ward's dust ammunition and, on each server tick, fires at the nearest visible living
 * target. serverTick counts down cooldown and stops when ammo is zero. It then gathers
 * LivingEntity instances in a box around the block that are not players, not tamed and pass the
 * m_6084_ and m_20145_ checks, sorts them by distance, and shoots the first one hasLineOfSight
 * accepts. A shot spends one ammo through consumeAmmo, deals DAMAGE, draws a particle beam and
 * sets the 60-tick cooldown. Every ammo change calls m_6596_, and only ammoCount is written to the
 * tag.
 */
package net.jalvotia.block;

import java.util.Comparator;
import java.util.List;

import net.jalvotia.init.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class UndeadWardBlockEntity extends BlockEntity {

    /**
     * addAmmo caps this at 64, and the block's m_6227_ and m_5707_ read and change it.
     */
    private int ammoCount = 0;
    /**
     * Ticks left before the next shot. It is held in memory only, because just AmmoCount is
     * written to the tag.
     */
    private int cooldown = 0;

    private static final int SHOOT_COOLDOWN = 60;
    /**
     * Added to every side of the block's box, this gives a 31-block-wide cube rather than a
     * sphere.
     */
    private static final double RANGE = 15.0;
    private static final float DAMAGE = 8.0f;

    public UndeadWardBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.UNDEAD_WARD_BE.get(), pos, state);
    }

    public int getAmmoCount() {
        return ammoCount;
    }

    public void addAmmo(int amount) {
        // The result is clamped to 64, which matches the space that m_6227_ computes before
        // calling.
        this.ammoCount = Math.min(64, this.ammoCount + amount);
        this.m_6596_();
    }

    /**
     * Returns false and changes nothing when empty; serverTick uses the result to decide whether
     * to fire.
     */
    public boolean consumeAmmo() {
        if (ammoCount > 0) {
            ammoCount--;
            this.m_6596_();
            return true;
        }
        return false;
    }

    public void removeAllAmmo() {
        this.ammoCount = 0;
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("AmmoCount", ammoCount);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The loaded value is taken as is, without the 64 cap that addAmmo applies.
        ammoCount = tag.m_128451_("AmmoCount");
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, UndeadWardBlockEntity entity) {
        if (level.m_5776_()) return;

        // After a shot sets 60, each of the next 60 ticks decrements and returns, so the 61st tick
        // can fire again.
        if (entity.cooldown > 0) {
            entity.cooldown--;
            return;
        }

        // Empty wards skip the entity search entirely.
        if (entity.ammoCount <= 0) return;

        AABB searchArea = new AABB(pos).m_82400_(RANGE);
        // Players are never targeted, whatever their state.
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, searchArea, e -> {
            if (e instanceof Player) return false;
            if (!e.m_6084_()) return false;
            if (e.m_20145_()) return false;
            if (isTamed(e)) return false;
            return true;
        });

        if (targets.isEmpty()) return;

        // Nearest visible target is shot first
        Vec3 wardCenter = Vec3.m_82512_(pos);
        // Candidates are sorted by m_20238_ to the ward center, so the closest one is tried first.
        targets.sort(Comparator.comparingDouble(e -> e.m_20238_(wardCenter)));

        // Only the first visible target is used, and consumeAmmo succeeds here because ammoCount
        // was checked above. If no target is visible, no ammo or cooldown is spent and the search
        // repeats next tick.
        for (LivingEntity target : targets) {
            if (hasLineOfSight(level, pos, target)) {
                if (entity.consumeAmmo()) {
                    shootAt(level, pos, target);
                    entity.cooldown = SHOOT_COOLDOWN;
                }
                break;
            }
        }
    }

    private static boolean isTamed(LivingEntity entity) {
        // The checks run in this order, and an OwnableEntity counts as tamed when m_21805_ is
        // non-null.
        if (entity instanceof TamableAnimal tamable) {
            return tamable.m_21824_();
        }
        if (entity instanceof AbstractHorse horse) {
            return horse.m_30614_();
        }
        if (entity instanceof OwnableEntity ownable) {
            return ownable.m_21805_() != null;
        }
        return false;
    }

    private static boolean hasLineOfSight(Level level, BlockPos pos, LivingEntity target) {
        // Rays start at the ward's center, inside its own block, which canSee handles.
        Vec3 start = Vec3.m_82512_(pos);
        // Check the target's middle, upper and lower body
        Vec3[] targetPoints = {
            target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0),
            target.m_20182_().m_82520_(0, target.m_20206_() * 0.85, 0),
            target.m_20182_().m_82520_(0, target.m_20206_() * 0.15, 0)
        };

        for (Vec3 end : targetPoints) {
            // The method returns on the first clear point, so a target partly behind a wall can
            // still be shot.
            if (canSee(level, start, end, pos)) return true;
        }
        return false;
    }

    private static boolean canSee(Level level, Vec3 start, Vec3 end, BlockPos wardPos) {
        // Rays stop at collision shapes and pass through fluids.
        BlockHitResult result = level.m_45547_(new ClipContext(start, end,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));

        if (result.m_6662_() == HitResult.Type.MISS) return true;
        if (result.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos hitPos = result.m_82425_();
            // The ray starts inside the ward, so step past its own block and trace again
            if (hitPos.equals(wardPos)) {
                // The new start moves 0.1 along the ray direction past the point where the ray
                // leaves the ward's block.
                Vec3 exit = new AABB(wardPos).m_82371_(end, start).orElse(end);
                Vec3 newStart = exit.m_82549_(end.m_82546_(start).m_82541_().m_82490_(0.1));
                return canSeeAfterSkip(level, newStart, end, wardPos);
            }
            // A block hit counts as clear when its m_82557_ value is at least 95% of the target's.
            // With a target value of 100, a hit at 96 passes and a hit at 94 fails.
            double distToBlock = result.m_82450_().m_82557_(start);
            double distToTarget = end.m_82557_(start);
            return distToBlock >= distToTarget * 0.95;
        }
        // Any other hit type counts as blocked.
        return false;
    }

    /**
     * Runs the same test as canSee without the ward skip, so a ray is stepped past the ward at
     * most once and cannot recurse.
     */
    private static boolean canSeeAfterSkip(Level level, Vec3 start, Vec3 end, BlockPos wardPos) {
        BlockHitResult result = level.m_45547_(new ClipContext(start, end,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));

        if (result.m_6662_() == HitResult.Type.MISS) return true;
        if (result.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos hitPos = result.m_82425_();
            // The ward is hit again only when the aim point lies at the ward itself: a clear view.
            if (hitPos.equals(wardPos)) return true;
            double distToBlock = result.m_82450_().m_82557_(start);
            double distToTarget = end.m_82557_(start);
            return distToBlock >= distToTarget * 0.95;
        }
        return false;
    }

    private static void shootAt(Level level, BlockPos pos, LivingEntity target) {
        // Levels that are not a ServerLevel return here, before any damage is dealt.
        if (!(level instanceof ServerLevel serverLevel)) return;

        Vec3 origin = Vec3.m_82512_(pos);
        Vec3 targetPos = target.m_20182_().m_82520_(0, target.m_20206_() / 2.0, 0);

        // The DAMAGE of 8.0 is applied through the level's m_269111_().m_269425_() source.
        target.m_6469_(level.m_269111_().m_269425_(), DAMAGE);

        // Particle beam from the ward to the target
        Vec3 direction = targetPos.m_82546_(origin);
        double distance = direction.m_82553_();
        Vec3 step = direction.m_82541_().m_82490_(0.5);
        Vec3 current = origin;

        // One particle is placed every 0.5 along the beam. For a distance of 3.2, d runs from 0 to
        // 3.0, giving 7 particles.
        for (double d = 0; d < distance; d += 0.5) {
            serverLevel.m_8767_(ParticleTypes.f_123745_,
                    current.f_82479_, current.f_82480_, current.f_82481_,
                    1, 0, 0, 0, 0);
            current = current.m_82549_(step);
        }

        // Eight particles burst at the target's mid-height, spread 0.3 on each axis.
        serverLevel.m_8767_(ParticleTypes.f_123746_,
                target.m_20185_(), target.m_20186_() + target.m_20206_() / 2.0f, target.m_20189_(),
                8, 0.3, 0.3, 0.3, 0.01);

        // The sound plays at the ward's position with volume 0.8 and pitch 1.2.
        level.m_5594_(null, pos, SoundEvents.f_11705_, SoundSource.BLOCKS,
                0.8f, 1.2f);
    }
}
