// Stand-in for Minecraft's LookAtPlayerGoal: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private LivingEntity lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
    }

    @Override
    public boolean m_8036_() {
        // Starts whenever one is near; Minecraft's goal also needs a random roll.
        lookAt = nearest(mob, lookAtType, lookDistance, e -> true);
        return lookAt != null;
    }

    @Override
    public void m_8037_() { if (lookAt != null) mob.m_21563_().m_24960_(lookAt, 10.0f, 10.0f); }
}
