// Stand-in for Minecraft's Mirror: only what the mod calls, plain behaviour.
package net.minecraft.world.level.block;

public enum Mirror {
    NONE, FRONT_BACK
}
