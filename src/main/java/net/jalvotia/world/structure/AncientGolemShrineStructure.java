/*
 * Decides where the golem shrine may generate and builds its single piece. For each candidate
 * chunk it finds the surface height at chunkPos.m_45604_() and m_45605_() plus 8, rejects the spot
 * if the block just below is water or one of the listed log or leaf blocks, and rejects it if
 * heights sampled across the area vary by more than 5. A chunk that passes returns a stub whose
 * callback loads the template, picks a random rotation and mirror, offsets placement so the
 * template's centre lands on the origin, and adds one AncientGolemShrinePiece. If the template
 * cannot be loaded, the stub adds no piece.
 */
package net.jalvotia.world.structure;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.jalvotia.init.ModStructureTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Structure that generates on suitable, fairly flat ground.
 * Places the NBT template, whose piece spawns an Ancient Golem.
 */
public class AncientGolemShrineStructure extends Structure {

    /**
     * Built from the shared structure settings alone, so the shrine has no extra configuration
     * fields.
     */
    public static final Codec<AncientGolemShrineStructure> CODEC = Structure.m_226607_(AncientGolemShrineStructure::new);
    /**
     * Loaded in generatePieces and passed to every piece, which stores it in its tag.
     */
    private static final ResourceLocation TEMPLATE_ID = new ResourceLocation("jalvotia", "ancient_golem_shrine");

    public AncientGolemShrineStructure(Structure.StructureSettings settings) {
        super(settings);
    }

    @Override
    public Optional<Structure.GenerationStub> m_214086_(Structure.GenerationContext context) {
        ChunkPos chunkPos = context.f_226628_();
        ChunkGenerator generator = context.f_226622_();

        // Check terrain height
        int centerX = chunkPos.m_45604_() + 8;
        int centerZ = chunkPos.m_45605_() + 8;
        // WORLD_SURFACE_WG gives the surface height during world generation, and the origin is
        // placed at exactly that height.
        int y = generator.m_223235_(centerX, centerZ, Heightmap.Types.WORLD_SURFACE_WG,
                context.f_226629_(), context.f_226624_());

        BlockPos origin = new BlockPos(centerX, y, centerZ);

        // The ground type is checked first because it needs only two generator queries, while the
        // flatness check makes 49.
        if (!isValidGround(context, origin)) {
            return Optional.empty();
        }

        // Check that terrain within a 12 block radius is flat enough
        if (!isAreaFlatEnough(context, centerX, centerZ, 12)) {
            return Optional.empty();
        }

        // The piece is built inside the stub's callback, using the context and origin captured
        // here.
        return Optional.of(new Structure.GenerationStub(origin, builder -> {
            generatePieces(builder, context, origin);
        }));
    }

    private static void generatePieces(StructurePiecesBuilder builder, Structure.GenerationContext context, BlockPos origin) {
        StructureTemplateManager templateManager = context.f_226625_();

        // Load the template to get its size
        Optional<StructureTemplate> optionalTemplate = templateManager.m_230407_(TEMPLATE_ID);
        // A missing template produces a stub with no pieces instead of an error.
        if (optionalTemplate.isEmpty()) {
            return;
        }

        StructureTemplate template = optionalTemplate.get();
        Vec3i size = template.m_163801_();

        // Use random rotation for variety
        Rotation rotation = Rotation.m_221990_(context.f_226626_());
        // A coin flip picks the mirror: true gives NONE and false gives FRONT_BACK.
        Mirror mirror = context.f_226626_().m_188499_() ? Mirror.NONE : Mirror.FRONT_BACK;

        // Offset to center the structure on the origin: the template's center, mirrored and rotated
        // as it is placed, lands there
        BlockPos center = new BlockPos(mirror == Mirror.FRONT_BACK ? -(size.m_123341_() / 2) : size.m_123341_() / 2,
                0, size.m_123343_() / 2).m_7954_(rotation);
        // Before m_7954_ is applied, a template 15 wide on X and 11 on Z gives a centre of (7, 0,
        // 5), or (-7, 0, 5) with FRONT_BACK. Placement then starts that far back from the origin.
        BlockPos placementPos = origin.m_7918_(-center.m_123341_(), 0, -center.m_123343_());

        builder.m_142679_(new AncientGolemShrinePiece(
                templateManager, TEMPLATE_ID, placementPos, rotation, mirror));
    }

    private static boolean isValidGround(Structure.GenerationContext context, BlockPos pos) {
        // The surface height is looked up again here rather than taken from the caller's value.
        int y = context.f_226622_().m_223235_(pos.m_123341_(), pos.m_123343_(),
                Heightmap.Types.WORLD_SURFACE_WG, context.f_226629_(), context.f_226624_());
        // Reads the generator's base column at y - 1, the block directly beneath the surface
        // height.
        BlockState state = context.f_226622_()
                .m_214184_(pos.m_123341_(), pos.m_123343_(),
                        context.f_226629_(), context.f_226624_())
                .m_183556_(y - 1);

        // Reject water
        if (state.m_60713_(Blocks.f_49990_)) {
            return false;
        }

        // Reject logs
        if (state.m_60713_(Blocks.f_49999_) || state.m_60713_(Blocks.f_50002_) ||
                state.m_60713_(Blocks.f_50000_) || state.m_60713_(Blocks.f_50001_) ||
                state.m_60713_(Blocks.f_50004_) || state.m_60713_(Blocks.f_50003_) ||
                state.m_60713_(Blocks.f_220832_) || state.m_60713_(Blocks.f_271170_)) {
            return false;
        }

        // Reject leaves
        return !state.m_60713_(Blocks.f_50050_) && !state.m_60713_(Blocks.f_50053_) &&
                !state.m_60713_(Blocks.f_50051_) && !state.m_60713_(Blocks.f_50052_) &&
                !state.m_60713_(Blocks.f_50055_) && !state.m_60713_(Blocks.f_50054_) &&
                !state.m_60713_(Blocks.f_220838_) && !state.m_60713_(Blocks.f_271115_);
    }

    /**
     * Samples every fourth block from -radius to radius on both axes. With radius 12 that is
     * offsets -12, -8, -4, 0, 4, 8 and 12, so 49 heights in all.
     */
    private static boolean isAreaFlatEnough(Structure.GenerationContext context, int centerX, int centerZ, int radius) {
        ChunkGenerator generator = context.f_226622_();
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;

        for (int dx = -radius; dx <= radius; dx += 4) {
            for (int dz = -radius; dz <= radius; dz += 4) {
                int x = centerX + dx;
                int z = centerZ + dz;
                int y = generator.m_223235_(x, z, Heightmap.Types.WORLD_SURFACE_WG,
                        context.f_226629_(), context.f_226624_());
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);

                // Reject if terrain varies too much across the area
                if (maxY - minY > 5) {
                    return false;
                }
            }
        }

        // Reached only when every sampled height lies within a range of 5 blocks.
        return true;
    }

    @Override
    public StructureType<?> m_213658_() {
        // Links this structure to the registered shrine type.
        return ModStructureTypes.ANCIENT_GOLEM_SHRINE.get();
    }
}
