// Stand-in for Minecraft's MoveControl: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob mob;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double speedModifier;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        speedModifier = speed;
        f_24981_ = Operation.MOVE_TO;
    }

    public boolean m_24995_() { return f_24981_ == Operation.MOVE_TO; }
    public double m_25000_() { return f_24975_; }
    public double m_25001_() { return f_24976_; }
    public double m_25002_() { return f_24977_; }

    // One straight step across the ground toward the wanted point (no path-finding), then wait.
    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) return;
        f_24981_ = Operation.WAIT;
        double dx = f_24975_ - mob.m_20185_(), dz = f_24977_ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 1.0E-4) return;
        // The mob moves here at once by speed times movement speed, unlike Minecraft, which only
        // sets the mob's forward speed for its own travel step.
        double step = Math.min(dist, speedModifier * mob.attributeValue(Attributes.f_22279_));
        mob.m_146922_((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f);
        mob.m_6478_(MoverType.SELF, new Vec3(dx / dist * step, 0.0, dz / dist * step));
    }

    public enum Operation {
        WAIT, MOVE_TO
    }
}
