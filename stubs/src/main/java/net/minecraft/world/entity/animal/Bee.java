// Stand-in for Minecraft's Bee: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Bee extends PathfinderMob implements NeutralMob {
    public Bee(EntityType<? extends Bee> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder m_27858_() { return m_21552_(); }
}
