// Stand-in for Minecraft's StructurePieceType: only what the mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public interface StructurePieceType {
    interface StructureTemplateType extends StructurePieceType {
        // Reads back a piece from what StructurePiece.save wrote.
        StructurePiece load(StructureTemplateManager templateManager, CompoundTag tag);
    }
}
