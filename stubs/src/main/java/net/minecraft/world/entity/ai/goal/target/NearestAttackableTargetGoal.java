// Stand-in for Minecraft's NearestAttackableTargetGoal: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final boolean mustSee;
    private T found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
    }

    // With no target: the nearest one of the class within follow range (in sight if it must see).
    @Override
    public boolean m_8036_() {
        if (mob.m_5448_() != null) return false;
        found = nearest(mob, targetType, mob.attributeValue(Attributes.f_22277_), e -> !mustSee || mob.m_142582_(e));
        return found != null;
    }

    @Override
    public void m_8056_() { mob.m_6710_(found); }
}
