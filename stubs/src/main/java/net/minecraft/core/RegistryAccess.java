// Stand-in for Minecraft's RegistryAccess: only what the mod calls, plain behaviour.
package net.minecraft.core;

public interface RegistryAccess {
}
