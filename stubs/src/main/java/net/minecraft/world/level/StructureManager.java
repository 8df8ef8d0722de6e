// Stand-in for Minecraft's StructureManager: only what the mod calls, plain behaviour.
package net.minecraft.world.level;

public class StructureManager {
}
