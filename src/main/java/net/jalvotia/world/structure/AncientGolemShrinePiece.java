/*
 * Places the shrine template as a world-generation piece and then turns one marker block inside it
 * into a spawned AncientGolemEntity. One constructor builds a new piece from a template id,
 * position, rotation and mirror. The other rebuilds the piece from saved tag data, reading the
 * Template, Rotation and Mirror strings that m_183620_ writes. Both constructors get their
 * placement settings from makeSettings, so a reloaded piece is placed with the same rotation,
 * mirror and processor. During placement the superclass sets the blocks first, then the bounding
 * box is scanned for a Blocks.f_50100_ block, which is replaced with air and used as the golem's
 * spawn point.
 */
package net.jalvotia.world.structure;

import net.jalvotia.JalvoTia;
import net.jalvotia.entity.AncientGolemEntity;
import net.jalvotia.init.ModEntities;
import net.jalvotia.init.ModStructureTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * A structure piece that places the Ancient Golem Shrine template
 * and spawns an Ancient Golem at the first marker block found.
 */
public class AncientGolemShrinePiece extends TemplateStructurePiece {

    /**
     * These three fields are kept so m_183620_ can write them. The superclass receives only the id
     * string and the settings built from them.
     */
    private final ResourceLocation templateId;
    private final Rotation rotation;
    private final Mirror mirror;

    public AncientGolemShrinePiece(StructureTemplateManager templateManager, ResourceLocation templateId,
                                    BlockPos pos, Rotation rotation, Mirror mirror) {
        // templateId.toString() is passed as the template name, so the id is stored as a string.
        super(ModStructureTypes.ANCIENT_GOLEM_SHRINE_PIECE.get(), 0, templateManager, templateId,
                templateId.toString(), makeSettings(rotation, mirror), pos);
        this.templateId = templateId;
        this.rotation = rotation;
        this.mirror = mirror;
    }

    public AncientGolemShrinePiece(StructureTemplateManager templateManager, CompoundTag tag) {
        // The settings lambda reads the same tag keys that m_183620_ writes. A stored name that is
        // not an enum constant makes valueOf throw IllegalArgumentException.
        super(ModStructureTypes.ANCIENT_GOLEM_SHRINE_PIECE.get(), tag, templateManager,
                id -> makeSettings(Rotation.valueOf(tag.m_128461_("Rotation")), Mirror.valueOf(tag.m_128461_("Mirror"))));
        this.templateId = new ResourceLocation(tag.m_128461_("Template"));
        this.rotation = Rotation.valueOf(tag.m_128461_("Rotation"));
        this.mirror = Mirror.valueOf(tag.m_128461_("Mirror"));
    }

    private static StructurePlaceSettings makeSettings(Rotation rotation, Mirror mirror) {
        return new StructurePlaceSettings()
                .m_74379_(rotation)
                .m_74377_(mirror)
                .m_74383_(BlockIgnoreProcessor.f_74048_);
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
        // The superclass writes its own data first. The three keys added here must match the names
        // the tag constructor reads.
        super.m_183620_(context, tag);
        tag.m_128359_("Template", templateId.toString());
        tag.m_128359_("Rotation", rotation.name());
        tag.m_128359_("Mirror", mirror.name());
    }

    /**
     * String markers are ignored. The golem spawn comes from the block scan in m_213694_ instead.
     */
    @Override
    protected void m_213704_(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random,
                              BoundingBox box) {
    }

    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator chunkGenerator,
                           RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot) {
        // The blocks must be placed before the scan, or the marker block would not yet be in the
        // level to find.
        super.m_213694_(level, structureManager, chunkGenerator, random, box, chunkPos, pivot);

        // Find the marker block in the placed structure
        for (BlockPos checkPos : BlockPos.m_121976_(
                box.m_162395_(), box.m_162396_(), box.m_162398_(),
                box.m_162399_(), box.m_162400_(), box.m_162401_())) {

            // Only blocks inside the box passed to this call are checked. The scan stops at the
            // first match, so each call spawns at most one golem.
            if (level.m_8055_(checkPos).m_60713_(Blocks.f_50100_)) {
                // Replace the marker block with air
                level.m_7731_(checkPos, Blocks.f_50016_.m_49966_(), 3);

                // Spawn Ancient Golem at this position
                AncientGolemEntity golem = ModEntities.ANCIENT_GOLEM.get().m_20615_(level.m_6018_());
                // If m_20615_ gives null, no golem spawns, but the marker has already been cleared
                // and the log line still runs.
                if (golem != null) {
                    // Centres the golem on the block by adding 0.5 to X and Z, and gives it a
                    // random yaw by scaling m_188501_() by 360.
                    golem.m_7678_(checkPos.m_123341_() + 0.5, checkPos.m_123342_(),
                            checkPos.m_123343_() + 0.5, random.m_188501_() * 360.0F, 0.0F);
                    // Prepares the golem with MobSpawnType.STRUCTURE and level.m_6436_ at the
                    // marker before it is added to the level.
                    golem.m_6518_(level, level.m_6436_(checkPos), MobSpawnType.STRUCTURE, null, null);
                    level.m_7967_(golem);
                }

                JalvoTia.LOGGER.info("Spawned Ancient Golem at {}", checkPos);
                // Any further marker blocks in the box are left in place.
                break;
            }
        }
    }
}
