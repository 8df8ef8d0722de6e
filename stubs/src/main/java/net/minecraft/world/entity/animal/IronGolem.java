// Stand-in for Minecraft's IronGolem: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class IronGolem extends PathfinderMob implements NeutralMob {
    private int attackAnimationTick;

    public IronGolem(EntityType<? extends IronGolem> type, Level level) { super(type, level); }
    /**
     * Only f_22281_ is set, to 2.0; Minecraft's iron golem sets four attributes, none to 2.0.
     */
    public static AttributeSupplier.Builder m_28883_() { return m_21552_().m_22268_(Attributes.f_22281_, 2.0); }

    // A melee hit starts the 10-tick arm swing.
    @Override
    public boolean m_7327_(Entity target) {
        attackAnimationTick = 10;
        return super.m_7327_(target);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (attackAnimationTick > 0) attackAnimationTick--;
    }

    public int m_28874_() { return attackAnimationTick; }
    public boolean m_28876_() { return false; }
}
