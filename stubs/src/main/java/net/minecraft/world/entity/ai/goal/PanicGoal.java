// Stand-in for Minecraft's PanicGoal: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends RandomWalkGoal {
    public PanicGoal(PathfinderMob mob, double speed) { super(mob, speed, 10.0); }

    // Runs to a random point up to 5 blocks away after being hurt by a mob.
    @Override
    public boolean m_8036_() { return mob.getLastHurtByMob() != null; }
}
