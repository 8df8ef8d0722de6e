// Stand-in for Minecraft's Fluid: only what the mod calls, plain behaviour.
package net.minecraft.world.level.material;

public abstract class Fluid {
}
