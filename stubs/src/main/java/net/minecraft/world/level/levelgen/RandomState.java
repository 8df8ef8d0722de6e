// Stand-in for Minecraft's RandomState: only what the mod calls, plain behaviour.
package net.minecraft.world.level.levelgen;

public class RandomState {
}
