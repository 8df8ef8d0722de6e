// Stand-in for Minecraft's OwnableEntity: only what the mod calls, plain behaviour.
package net.minecraft.world.entity;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public interface OwnableEntity {
    @Nullable
    UUID m_21805_();
}
