/*
 * A boulder projectile that moves itself by its velocity each tick, trails particles on the
 * server, and ends on the first block or living entity it touches. Entities are found with a box
 * 0.4 larger than its own. They take the stored damage, with the owner as the source when the
 * owner is a living entity, and are knocked away from the boulder. Each ending path shows an
 * impact burst, plays a sound and discards the boulder. A boulder that hits nothing is removed
 * once its tick count passes 100. The damage value is saved and loaded under the "Damage" key.
 */
package net.jalvotia.entity;

import java.util.List;

import net.jalvotia.init.ModEntities;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BoulderProjectileEntity extends Projectile {

    private float damage = 10.0F;
    private LivingEntity ownerLiving;

    public BoulderProjectileEntity(EntityType<? extends BoulderProjectileEntity> type, Level level) {
        super(type, level);
    }

    public BoulderProjectileEntity(Level level, LivingEntity owner, float damage) {
        this(ModEntities.BOULDER_PROJECTILE.get(), level);
        this.ownerLiving = owner;
        // Sets the owner that m_19749_ later returns for damage credit and for the hit exclusions.
        this.m_5602_(owner);
        this.damage = damage;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        Vec3 motion = this.m_20184_();
        // The position advances by the full velocity each tick, and this method applies no gravity
        // or drag.
        Vec3 newPos = this.m_20182_().m_82549_(motion);
        this.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_()),
                    m_20185_(), m_20186_(), m_20189_(), 3, 0.15, 0.15, 0.15, 0.01);
            serverLevel.m_8767_(ParticleTypes.f_123796_, m_20185_(), m_20186_(), m_20189_(), 1, 0.05, 0.05, 0.05, 0.0);
        }

        // m_5603_ is passed as the filter, so the owner is excluded from the ray test.
        HitResult hitResult = ProjectileUtilHelper.getHitResult(this, this::m_5603_);
        // A block hit ends the boulder through m_6532_ and this tick; entities are hit by the box
        // check below.
        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            m_6532_(hitResult);
            return;
        }

        // The box grows 0.4 on every side. Entities failing m_6084_ and the owner are left out,
        // and only the first entity in the list is hit.
        AABB hitBox = this.m_20191_().m_82400_(0.4);
        List<LivingEntity> targets = this.m_9236_().m_6443_(LivingEntity.class, hitBox, entity ->
                entity.m_6084_() && entity != this.m_19749_());
        if (!targets.isEmpty()) {
            hitEntity(targets.get(0));
        }

        // Runs even after a hit in this tick; m_146870_ is then simply called again.
        if (f_19797_ > 100) {
            m_146870_();
        }
    }

    private void hitEntity(LivingEntity target) {
        if (this.m_19749_() instanceof LivingEntity owner) {
            // With a living owner, the damage source names both the boulder and that owner;
            // otherwise a source without an owner is used.
            target.m_6469_(this.m_269291_().m_269299_(this, owner), this.damage);
        } else {
            target.m_6469_(this.m_269291_().m_269425_(), this.damage);
        }

        // Pushes the target away from the boulder. For example, a target 2 blocks east gets a
        // normalized direction of (1, 0, 0), which gives a push of 1.3 east and a fixed 0.45
        // upward.
        Vec3 knockback = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
        target.m_5997_(knockback.f_82479_ * 1.3, 0.45, knockback.f_82481_ * 1.3);
        target.f_19864_ = true;

        explodeAndDiscard();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        explodeAndDiscard();
    }

    private void explodeAndDiscard() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_(), m_20189_(), 4, 0.25, 0.25, 0.25, 0.02);
            serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_()),
                    m_20185_(), m_20186_(), m_20189_(), 20, 0.3, 0.3, 0.3, 0.05);
        }
        this.m_5496_(SoundEvents.f_11913_, 1.0F, 0.8F);
        this.m_146870_();
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Keeps the base checks and also rejects the owner.
        return super.m_5603_(entity) && entity != this.m_19749_();
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // The base data (the owner) is loaded first, then the damage.
        super.m_7378_(tag);
        this.damage = tag.m_128457_("Damage");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Written after the base data, under the same key that m_7378_ reads.
        tag.m_128350_("Damage", this.damage);
    }
}
