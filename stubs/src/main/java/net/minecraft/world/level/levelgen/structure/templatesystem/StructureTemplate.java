// Stand-in for Minecraft's StructureTemplate: only what the mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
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

    // Host: reads the structure file's size, palette ({Name}; properties are dropped, the stand-in's
    // states have none) and blocks ({pos, state}).
    public void load(CompoundTag tag) {
        size = pos(tag.m_128423_("size"));
        List<String> names = new ArrayList<>();
        for (Tag entry : (ListTag) tag.m_128423_("palette")) {
            names.add(((CompoundTag) entry).m_128461_("Name"));
        }
        for (Tag entry : (ListTag) tag.m_128423_("blocks")) {
            String name = names.get(((CompoundTag) entry).m_128451_("state"));
            blocks.add(new BlockInfo(pos(((CompoundTag) entry).m_128423_("pos")), state(name), name));
        }
    }

    // NbtIo keeps a list of numbers as a CompoundTag under "0", "1", ...
    private static BlockPos pos(Tag xyz) {
        CompoundTag t = (CompoundTag) xyz;
        return new BlockPos(t.m_128451_("0"), t.m_128451_("1"), t.m_128451_("2"));
    }

    // A block the stand-in lacks becomes a plain block registered under its name.
    private static BlockState state(String name) {
        Block air = Blocks.f_50016_; // the vanilla blocks register when Blocks loads
        ResourceLocation id = new ResourceLocation(name);
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        if (block == null) {
            block = new Block(BlockBehaviour.Properties.m_284310_());
            ForgeRegistries.BLOCKS.register(id, block);
        }
        return block.m_49966_();
    }

    // Host: the box the template covers when placed at pos.
    public BoundingBox getBoundingBox(StructurePlaceSettings settings, BlockPos pos) {
        BlockPos a = place(new BlockPos(0, 0, 0), settings, pos);
        BlockPos b = place(new BlockPos(size.m_123341_() - 1, size.m_123342_() - 1, size.m_123343_() - 1), settings, pos);
        return new BoundingBox(Math.min(a.m_123341_(), b.m_123341_()), a.m_123342_(), Math.min(a.m_123343_(), b.m_123343_()),
                Math.max(a.m_123341_(), b.m_123341_()), b.m_123342_(), Math.max(a.m_123343_(), b.m_123343_()));
    }

    // Host: sets each block the processors keep, inside box, at pos + its mirrored and rotated position.
    public void place(WorldGenLevel level, BlockPos pos, StructurePlaceSettings settings, BoundingBox box) {
        for (BlockInfo info : blocks) {
            BlockPos at = place(info.pos(), settings, pos);
            if (box.isInside(at) && settings.processors.stream().allMatch(p -> p.keeps(info))) {
                level.m_7731_(at, info.state(), 2);
            }
        }
    }

    // FRONT_BACK flips x, LEFT_RIGHT flips z; then the rotation about the template's origin.
    private static BlockPos place(BlockPos p, StructurePlaceSettings settings, BlockPos pos) {
        int x = p.m_123341_(), y = p.m_123342_(), z = p.m_123343_();
        x = settings.mirror.name().equals("FRONT_BACK") ? -x : x;
        z = settings.mirror.name().equals("LEFT_RIGHT") ? -z : z;
        BlockPos r = switch (settings.rotation == null ? "NONE" : settings.rotation.name()) {
            case "CLOCKWISE_90" -> new BlockPos(-z, y, x);
            case "CLOCKWISE_180" -> new BlockPos(-x, y, -z);
            case "COUNTERCLOCKWISE_90" -> new BlockPos(z, y, -x);
            default -> new BlockPos(x, y, z);
        };
        return r.m_7918_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }
}
