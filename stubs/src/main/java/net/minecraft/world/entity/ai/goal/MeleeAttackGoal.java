// Stand-in for Minecraft's MeleeAttackGoal: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private int cooldown;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    // Walks at the target and hits it (doHurtTarget) when in reach, at most once a second.
    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        mob.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speed);
        mob.m_21563_().m_24960_(target, 30.0f, 30.0f);
        if (cooldown > 0) {
            cooldown--;
        } else if (mob.m_20270_(target) <= mob.getBbWidth() + target.getBbWidth() + 1.0f) {
            mob.m_7327_(target);
            cooldown = 20;
        }
    }
}
