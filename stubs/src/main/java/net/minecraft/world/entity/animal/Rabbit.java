// Stand-in for Minecraft's Rabbit: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Rabbit extends PathfinderMob {
    public Rabbit(EntityType<? extends Rabbit> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder m_29717_() { return m_21552_(); }
}
