// Stand-in for Minecraft's StructurePieceSerializationContext: only what the mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure.pieces;

public record StructurePieceSerializationContext() {
}
