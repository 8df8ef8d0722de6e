// Stand-in for Minecraft's StructureProcessor: only what the mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class StructureProcessor {
    // Whether the template block goes into the world.
    protected abstract boolean keeps(StructureTemplate.BlockInfo info);
}
