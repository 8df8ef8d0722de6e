// Stand-in for Minecraft's MoverType: only what the mod calls, plain behaviour.
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
