// Stand-in for Minecraft's LevelHeightAccessor: only what the mod calls, plain behaviour.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
}
