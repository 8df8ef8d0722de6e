// Stand-in for Minecraft's AvoidEntityGoal: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    private final PathfinderMob mob;
    private final Class<T> avoidClass;
    private final float maxDistance;
    private final double walkSpeed, sprintSpeed;
    private T toAvoid;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDistance, double walkSpeed, double sprintSpeed) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDistance = maxDistance;
        this.walkSpeed = walkSpeed;
        this.sprintSpeed = sprintSpeed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Any such entity starts the flight here, unlike Minecraft, which also needs a reachable
        // path to a spot farther from it.
        toAvoid = nearest(mob, avoidClass, maxDistance, e -> true);
        return toAvoid != null;
    }

    // Runs straight away from the entity, faster when it is within 7 blocks.
    @Override
    public void m_8037_() {
        if (toAvoid == null) return;
        double speed = mob.m_20270_(toAvoid) < 7.0f ? sprintSpeed : walkSpeed;
        mob.m_21566_().m_6849_(2 * mob.m_20185_() - toAvoid.m_20185_(), mob.m_20186_(), 2 * mob.m_20189_() - toAvoid.m_20189_(), speed);
    }
}
