// Stand-in for Minecraft's Registry: only what the mod calls, plain behaviour.
package net.minecraft.core;

public interface Registry<T> {
}
