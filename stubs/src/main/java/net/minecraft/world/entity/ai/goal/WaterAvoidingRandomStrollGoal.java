// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private double x, z;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    // Now and then walks to a random point up to 10 blocks away.
    @Override
    public boolean m_8036_() { return mob.m_217043_().m_188503_(120) == 0; }

    @Override
    public boolean m_8045_() {
        double dx = x - mob.m_20185_(), dz = z - mob.m_20189_();
        return dx * dx + dz * dz > 1.0;
    }

    @Override
    public void m_8056_() {
        x = mob.m_20185_() + (mob.m_217043_().m_188500_() - 0.5) * 20.0;
        z = mob.m_20189_() + (mob.m_217043_().m_188500_() - 0.5) * 20.0;
    }

    @Override
    public void m_8037_() { mob.m_21566_().m_6849_(x, mob.m_20186_(), z, speed); }
}
