// Stand-in for Minecraft's TooltipFlag: only what the mod calls, plain behaviour.
package net.minecraft.world.item;

public interface TooltipFlag {
}
