// Stand-in for Minecraft's LevelData: only what the mod calls, plain behaviour.
package net.minecraft.world.level.storage;

public interface LevelData {
    long m_6792_();
}
