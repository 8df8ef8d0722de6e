// Stand-in for Minecraft's HurtByTargetGoal: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;
    private final Class<?>[] toIgnore;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnore) {
        this.mob = mob;
        this.toIgnore = toIgnore;
    }

    // The mob that last hurt this one becomes its target.
    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.getLastHurtByMob();
        if (attacker == null || attacker == mob.m_5448_() || !attacker.m_6084_()) return false;
        for (Class<?> c : toIgnore) {
            if (c.isInstance(attacker)) return false;
        }
        return true;
    }

    @Override
    public void m_8056_() { mob.m_6710_(mob.getLastHurtByMob()); }
}
