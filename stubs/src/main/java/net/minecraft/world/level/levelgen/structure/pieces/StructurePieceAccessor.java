// Stand-in for Minecraft's StructurePieceAccessor: only what the mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.world.level.levelgen.structure.StructurePiece;

public interface StructurePieceAccessor {
    void m_142679_(StructurePiece piece);
}
