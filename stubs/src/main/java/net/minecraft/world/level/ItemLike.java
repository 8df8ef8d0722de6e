// Stand-in for Minecraft's ItemLike: only what the mod calls, plain behaviour.
package net.minecraft.world.level;

public interface ItemLike {
}
