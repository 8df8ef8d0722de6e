// Stand-in for Minecraft's DamageSource: only what the mod calls, plain behaviour.
package net.minecraft.world.damagesource;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity causing;

    public DamageSource(String msgId, @Nullable Entity direct, @Nullable Entity causing) { this.causing = causing; }

    @Nullable
    public Entity m_7639_() { return causing; }
}
