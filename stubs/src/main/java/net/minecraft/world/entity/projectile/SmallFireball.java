// Stand-in for Minecraft's SmallFireball: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends Projectile implements ItemSupplier {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }

    // Shot by the shooter, flying one block a tick in that direction.
    public SmallFireball(Level level, LivingEntity shooter, double xPower, double yPower, double zPower) {
        this(EntityType.SMALL_FIREBALL, level);
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
        m_20256_(new Vec3(xPower, yPower, zPower).m_82541_());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        moveAndHit();
    }

    // Any hit ends the fireball.
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!m_9236_().f_46443_) m_146870_();
    }

    // 5 damage and 5 seconds of fire.
    @Override
    protected void m_5790_(EntityHitResult result) {
        if (!m_9236_().f_46443_ && result.m_82443_() instanceof LivingEntity target) {
            target.m_6469_(m_269291_().m_269299_(this, m_19749_() instanceof LivingEntity owner ? owner : null), 5.0f);
            target.m_20254_(5);
        }
    }
}
