// Stand-in for Minecraft's MobSpawnType: only what the mod calls, plain behaviour.
package net.minecraft.world.entity;

public enum MobSpawnType {
    STRUCTURE
}
