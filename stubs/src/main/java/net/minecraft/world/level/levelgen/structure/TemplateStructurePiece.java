// Stand-in for Minecraft's TemplateStructurePiece: only what the mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure;

import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class TemplateStructurePiece extends StructurePiece {
    protected final String templateName;
    protected final StructureTemplate template;
    protected final StructurePlaceSettings placeSettings;
    protected final BlockPos templatePosition;

    // A missing template file gives an empty template.
    public TemplateStructurePiece(StructurePieceType type, int genDepth, StructureTemplateManager templateManager,
                                  ResourceLocation templateLocation, String templateName,
                                  StructurePlaceSettings placeSettings, BlockPos templatePosition) {
        // genDepth is dropped here, and no bounding box is set, while Minecraft's piece keeps the
        // depth and takes its box from the template.
        super(type);
        this.templateName = templateName;
        this.template = templateManager.m_230407_(templateLocation).orElseGet(StructureTemplate::new);
        this.placeSettings = placeSettings;
        this.templatePosition = templatePosition;
    }

    // The rotation and mirror come back through the subclass's settings function.
    public TemplateStructurePiece(StructurePieceType type, CompoundTag tag, StructureTemplateManager templateManager,
                                  Function<ResourceLocation, StructurePlaceSettings> settings) {
        this(type, 0, templateManager, new ResourceLocation(tag.m_128461_("Template")), tag.m_128461_("Template"),
                settings.apply(new ResourceLocation(tag.m_128461_("Template"))),
                new BlockPos(tag.m_128451_("TPX"), tag.m_128451_("TPY"), tag.m_128451_("TPZ")));
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
        tag.m_128405_("TPX", templatePosition.m_123341_());
        tag.m_128405_("TPY", templatePosition.m_123342_());
        tag.m_128405_("TPZ", templatePosition.m_123343_());
        tag.m_128359_("Template", templateName);
    }

    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                          RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot) {
        // This stub only places the template in the box, while Minecraft's version also passes the
        // pivot and random and then calls m_213704_ for each data marker in the box, which never
        // happens here.
        template.place(level, templatePosition, placeSettings, box);
    }

    protected abstract void m_213704_(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random,
                                      BoundingBox box);
}
