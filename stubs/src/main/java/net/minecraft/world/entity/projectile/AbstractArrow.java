// Stand-in for Minecraft's AbstractArrow: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public abstract class AbstractArrow extends Projectile {
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        moveAndHit();
    }

    // 2 damage to a living entity; the arrow is gone after any hit.
    @Override
    protected void m_5790_(EntityHitResult result) {
        if (result.m_82443_() instanceof LivingEntity target) {
            target.m_6469_(m_269291_().m_269299_(this, m_19749_() instanceof LivingEntity owner ? owner : null), 2.0f);
        }
        m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) { m_146870_(); }
}
