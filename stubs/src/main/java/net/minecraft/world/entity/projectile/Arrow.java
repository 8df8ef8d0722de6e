// Stand-in for Minecraft's Arrow: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.projectile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class Arrow extends AbstractArrow {
    private final List<MobEffectInstance> effects = new ArrayList<>();

    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }

    // Shot by the shooter, from just below its eyes.
    public Arrow(Level level, LivingEntity shooter) {
        this(EntityType.ARROW, level);
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.eyeY() - 0.1, shooter.m_20189_());
    }

    public void m_36870_(MobEffectInstance effect) { effects.add(effect); }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (result.m_82443_() instanceof LivingEntity target) {
            // Applied even if no damage was dealt; Minecraft applies them only after the arrow
            // hurts.
            effects.forEach(target::m_7292_);
        }
    }
}
