// Stand-in for Minecraft's StructurePiece: only what the mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    protected final StructurePieceType type;

    protected StructurePiece(StructurePieceType type) {
        this.type = type;
    }

    protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);

    public abstract void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                                   RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot);

    // Host: its load reads back what save writes.
    public StructurePieceType getType() {
        return type;
    }

    // Host: what m_183620_ writes.
    public CompoundTag save(StructurePieceSerializationContext context) {
        // The tag holds only what m_183620_ adds, while Minecraft's piece tag also carries the
        // type id, bounding box, orientation and depth.
        CompoundTag tag = new CompoundTag();
        m_183620_(context, tag);
        return tag;
    }
}
