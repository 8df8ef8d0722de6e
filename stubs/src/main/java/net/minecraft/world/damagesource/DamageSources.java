// Stand-in for Minecraft's DamageSources: only what the mod calls, plain behaviour.
package net.minecraft.world.damagesource;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob", mob, mob); }

    public DamageSource m_269299_(Entity projectile, @Nullable LivingEntity owner) {
        return new DamageSource("mobProjectile", projectile, owner);
    }

    /**
     * A new source per call here, unlike Minecraft, which reuses one.
     */
    public DamageSource m_269425_() { return new DamageSource("magic", null, null); }
    public DamageSource m_269549_() { return new DamageSource("onFire", null, null); }
}
