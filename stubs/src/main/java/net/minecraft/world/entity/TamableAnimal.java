// Stand-in for Minecraft's TamableAnimal: only what the mod calls, plain behaviour.
package net.minecraft.world.entity;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends PathfinderMob implements OwnableEntity {
    protected UUID ownerUUID;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
    public boolean m_21824_() { return ownerUUID != null; }

    @Nullable
    public UUID m_21805_() { return ownerUUID; }
}
