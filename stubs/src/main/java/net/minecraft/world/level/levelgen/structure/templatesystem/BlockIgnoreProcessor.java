// Stand-in for Minecraft's BlockIgnoreProcessor: only what the mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

public class BlockIgnoreProcessor extends StructureProcessor {
    public static final BlockIgnoreProcessor f_74048_ =
            new BlockIgnoreProcessor(List.of("minecraft:structure_block", "minecraft:air"));

    private final List<String> ignored;

    private BlockIgnoreProcessor(List<String> ignored) {
        this.ignored = ignored;
    }

    @Override
    protected boolean keeps(StructureTemplate.BlockInfo info) {
        return !ignored.contains(info.name());
    }
}
