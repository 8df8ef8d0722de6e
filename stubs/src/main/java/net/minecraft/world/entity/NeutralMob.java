// Stand-in for Minecraft's NeutralMob: only what the mod calls, plain behaviour.
package net.minecraft.world.entity;

public interface NeutralMob {
    default boolean m_21660_() {
        return false;
    }
}
