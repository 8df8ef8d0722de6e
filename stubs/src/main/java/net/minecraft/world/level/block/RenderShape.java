// Stand-in for Minecraft's RenderShape: only what the mod calls, plain behaviour.
package net.minecraft.world.level.block;

public enum RenderShape {
    MODEL
}
