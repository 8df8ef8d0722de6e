// Stand-in for Minecraft's ChatFormatting: only what the mod calls, plain behaviour.
package net.minecraft;

public enum ChatFormatting {
    YELLOW, GOLD, GRAY, RED, LIGHT_PURPLE
}
