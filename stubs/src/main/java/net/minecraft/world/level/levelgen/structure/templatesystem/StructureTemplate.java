// Stand-in for Minecraft's StructureTemplate: only what the mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplate {
    private Vec3i size = new BlockPos(0, 0, 0);
    private final List<BlockInfo> blocks = new ArrayList<>();

    // name: the palette's block id.
    public record BlockInfo(BlockPos pos, BlockState state, String name) {
    }

    public Vec3i m_163801_() {
        return size;
    }

    // Host: reads size, palette ({Name}; no properties: states have none) and blocks ({pos, state}).
    public void load(CompoundTag tag) {
        size = pos(tag.m_128469_("size"));
        List<String> names = new ArrayList<>();
        for (Tag entry : tag.m_128437_("palette", 10)) {
            names.add(((CompoundTag) entry).m_128461_("Name"));
        }
        for (Tag entry : tag.m_128437_("blocks", 10)) {
            String name = names.get(((CompoundTag) entry).m_128451_("state"));
            blocks.add(new BlockInfo(pos(((CompoundTag) entry).m_128469_("pos")), state(name), name));
        }
    }

    // The reader keeps a list of numbers as a CompoundTag under "0", "1", ...
    private static BlockPos pos(CompoundTag t) {
        return new BlockPos(t.m_128451_("0"), t.m_128451_("1"), t.m_128451_("2"));
    }

    // A block the stand-in lacks becomes a plain block registered under its name.
    private static BlockState state(String name) {
        ResourceLocation id = new ResourceLocation(name);
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        if (block == null) {
            block = new Block(BlockBehaviour.Properties.m_284310_());
            ForgeRegistries.BLOCKS.register(id, block);
        }
        return block.m_49966_();
    }

    // Host: sets each block the processors keep, inside box, at pos + its position mirrored (FRONT_BACK
    // flips x), then rotated about the template's origin.
    public void place(WorldGenLevel level, BlockPos pos, StructurePlaceSettings settings, BoundingBox box) {
        for (BlockInfo info : blocks) {
            int x = info.pos().m_123341_(), y = info.pos().m_123342_(), z = info.pos().m_123343_();
            BlockPos turned = new BlockPos(settings.mirror == Mirror.FRONT_BACK ? -x : x, y, z).m_7954_(settings.rotation);
            BlockPos at = pos.m_7918_(turned.m_123341_(), y, turned.m_123343_());
            if (box.isInside(at) && settings.processors.stream().allMatch(p -> p.keeps(info))) {
                level.m_7731_(at, info.state(), 2);
            }
        }
    }
}
