// Stand-in for Minecraft's UseAnim: only what the mod calls, plain behaviour.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, DRINK
}
