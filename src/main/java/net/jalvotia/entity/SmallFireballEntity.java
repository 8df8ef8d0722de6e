/*
 * Resolves impacts only when f_46443_ is false: a LivingEntity it strikes takes 4.0 damage and
 * m_20254_(3), and then the projectile calls m_146870_ on itself, which is all a block hit does.
 */
package net.jalvotia.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Small fireball projectile based on Minecraft's SmallFireball
 * with custom damage handling.
 */
public class SmallFireballEntity extends SmallFireball {
    public SmallFireballEntity(EntityType<? extends SmallFireball> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        if (!this.m_9236_().f_46443_) {
            if (result.m_82443_() instanceof LivingEntity livingEntity) {
                DamageSource source;
                // An owner that is a LivingEntity yields m_269299_(this, owner), while any other
                // owner, or none, falls back to m_269549_.
                if (this.m_19749_() instanceof LivingEntity owner) {
                    source = this.m_269291_().m_269299_(this, owner);
                } else {
                    source = this.m_269291_().m_269549_();
                }
                livingEntity.m_6469_(source, 4.0F);
                livingEntity.m_20254_(3);
            }
            // This call runs for any entity hit, living or not.
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }
}
