// Stand-in for Minecraft's RandomState: only what the mod calls, plain behaviour.
package net.minecraft.world.level.levelgen;

// The generator reads the level's blocks, so there is no noise state to hold.
public class RandomState {
}
