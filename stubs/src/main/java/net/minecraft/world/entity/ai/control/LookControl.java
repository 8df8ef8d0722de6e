// Stand-in for Minecraft's LookControl: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    // Turns the head straight toward the entity.
    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        double dx = entity.m_20185_() - mob.m_20185_();
        double dz = entity.m_20189_() - mob.m_20189_();
        mob.f_20885_ = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f;
    }
}
