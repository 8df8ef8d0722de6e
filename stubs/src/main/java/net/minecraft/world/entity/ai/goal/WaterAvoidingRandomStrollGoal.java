// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends RandomWalkGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) { super(mob, speed, 20.0); }

    // Now and then walks to a random point up to 10 blocks away.
    @Override
    public boolean m_8036_() { return mob.m_217043_().m_188503_(120) == 0; }
}
