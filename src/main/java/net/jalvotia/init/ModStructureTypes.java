/*
 * Registers the ancient golem shrine's structure type and its piece type. Each goes in its own
 * DeferredRegister, keyed by a different Registries entry, so both registers need to be attached.
 */
package net.jalvotia.init;

import net.jalvotia.world.structure.AncientGolemShrinePiece;
import net.jalvotia.world.structure.AncientGolemShrineStructure;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructureTypes {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "jalvotia");

    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECE_TYPES =
            DeferredRegister.create(Registries.f_256786_, "jalvotia");

    /**
     * The outer lambda is the registry supplier. The inner lambda is the StructureType itself, a
     * single-method interface that returns AncientGolemShrineStructure.CODEC.
     */
    public static final RegistryObject<StructureType<AncientGolemShrineStructure>> ANCIENT_GOLEM_SHRINE =
            STRUCTURE_TYPES.register("ancient_golem_shrine", () -> () -> AncientGolemShrineStructure.CODEC);

    /**
     * The cast gives the constructor reference StructureTemplateType as its target, so the
     * constructor must fit that interface's single method.
     */
    public static final RegistryObject<StructurePieceType> ANCIENT_GOLEM_SHRINE_PIECE =
            STRUCTURE_PIECE_TYPES.register("ancient_golem_shrine_piece",
                    () -> (StructurePieceType.StructureTemplateType) AncientGolemShrinePiece::new);
}
