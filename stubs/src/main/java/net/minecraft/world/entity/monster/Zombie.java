// Stand-in for Minecraft's Zombie: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder m_34328_() { return m_33035_(); }

    @Override
    public void m_8107_() {
        if (m_21527_()) m_20254_(8);
        super.m_8107_();
    }
}
