// Stand-in for Minecraft's EntityDataSerializer: only what the mod calls, plain behaviour.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
