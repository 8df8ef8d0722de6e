// Stand-in helper, no game class: the walk to a random point that PanicGoal and WaterAvoidingRandomStrollGoal share.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

abstract class RandomWalkGoal extends Goal {
    final PathfinderMob mob;
    private final double speed, spread;
    private double x, z;

    RandomWalkGoal(PathfinderMob mob, double speed, double spread) {
        this.mob = mob;
        this.speed = speed;
        this.spread = spread;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8045_() {
        double dx = x - mob.m_20185_(), dz = z - mob.m_20189_();
        return dx * dx + dz * dz > 1.0;
    }

    // A point up to spread / 2 blocks away on x and z, walked to until within a block of it.
    @Override
    public void m_8056_() {
        x = mob.m_20185_() + (mob.m_217043_().m_188500_() - 0.5) * spread;
        z = mob.m_20189_() + (mob.m_217043_().m_188500_() - 0.5) * spread;
    }

    @Override
    public void m_8037_() { mob.m_21566_().m_6849_(x, mob.m_20186_(), z, speed); }
}
