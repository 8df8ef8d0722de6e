/*
 * Builds the ancient golem shrine structure from its data JSON through the codec of its registered
 * type. It asks that structure for a generation point in chunk (0, 0), using ground laid out by
 * hand, then places the one piece it returns and inspects the golem it spawns. The template
 * manager passed in decides which template is used. TEMPLATES serves the real template, while WIDE
 * replaces it with a built-in 5 x 1 x 5 one to test centring. The piece is also saved and loaded
 * to check that its template, rotation and mirror survive. The second test feeds unsuitable ground
 * and expects no generation point at all.
 */
package net.jalvotia;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Optional;
import net.jalvotia.entity.AncientGolemEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ShrineStructureTest {
    /**
     * An unmodified manager, so the piece resolves the shrine template the way the game would.
     */
    static final StructureTemplateManager TEMPLATES = new StructureTemplateManager();
    static final ChunkPos CHUNK = new ChunkPos(0, 0); // centre column (8, 8)
    /** The shrine's template as 5 x 1 x 5, its marker at its centre (2, 0, 2). */
    static final StructureTemplateManager WIDE = new StructureTemplateManager() {
        @Override
        public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
            // The template has one palette entry and a single block entry that carries only a
            // position, so its marker is the only block it holds.
            CompoundTag nbt = new CompoundTag(), wool = new CompoundTag(), marker = new CompoundTag();
            ListTag palette = new ListTag(), blocks = new ListTag();
            wool.m_128359_("Name", "minecraft:pink_wool");
            palette.add(wool);
            marker.m_128365_("pos", xyz(2, 0, 2));
            blocks.add(marker);
            nbt.m_128365_("size", xyz(5, 1, 5));
            nbt.m_128365_("palette", palette);
            nbt.m_128365_("blocks", blocks);
            StructureTemplate template = new StructureTemplate();
            // Loaded from NBT built by hand, so the rest of the test handles it like a template
            // read from a file.
            template.load(nbt);
            return Optional.of(template);
        }
    };

    /** A position as the template reader keeps it. */
    static CompoundTag xyz(int x, int y, int z) {
        CompoundTag pos = new CompoundTag();
        // Coordinates are stored as three integer tags keyed "0", "1" and "2", one for each axis.
        pos.m_128405_("0", x);
        pos.m_128405_("1", y);
        pos.m_128405_("2", z);
        return pos;
    }

    /** The structure as the game builds it: the JSON decoded through its registered type's codec. */
    static Structure shrine() throws Exception {
        JsonObject json;
        try (var in = ShrineStructureTest.class.getResourceAsStream(
                "/data/jalvotia/worldgen/structure/ancient_golem_shrine.json")) {
            // Only the "type" field is read here; the codec decodes everything else from the same
            // JSON object.
            json = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
        return ForgeRegistries.get(Registries.f_256938_)
                .getValue(new ResourceLocation(json.get("type").getAsString())).codec().decode(json);
    }

    /** Dirt at y 63 over x, z in [-4, 20] (the 25 x 25 area the flatness check samples). */
    static ServerLevel ground(TestWorld w) {
        // The loops run from 8 - 12 to 8 + 12, so the dirt square is centred on the chunk's centre
        // column (8, 8).
        for (int x = -4; x <= 20; x++)
            for (int z = -4; z <= 20; z++) w.level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50493_.m_49966_());
        return w.level;
    }

    static Optional<Structure.GenerationStub> stub(ServerLevel level) throws Exception {
        return stub(level, TEMPLATES);
    }

    static Optional<Structure.GenerationStub> stub(ServerLevel level, StructureTemplateManager templates) throws Exception {
        return shrine().findGenerationPoint(new Structure.GenerationContext(new ChunkGenerator(level),
                new RandomState(), templates, new WorldgenRandom(1), CHUNK, level)); // draws CLOCKWISE_180, FRONT_BACK
    }

    /** Places the piece in chunk (0, 0); returns the golems standing in the level. */
    static List<AncientGolemEntity> place(StructurePiece piece, ServerLevel level) {
        // The bounding box covers the chunk's columns 0 to 15 over heights -64 to 319, so nothing
        // the piece writes in that chunk is clipped.
        piece.m_213694_(level, new StructureManager(), new ChunkGenerator(level), new WorldgenRandom(1),
                new BoundingBox(0, -64, 0, 15, 319, 15), CHUNK, new BlockPos(8, 64, 8));
        // Golems are found among the level's entities, so any entity the placement spawns must
        // have been added to the level.
        return level.entities.stream()
                .filter(e -> e instanceof AncientGolemEntity).map(e -> (AncientGolemEntity) e).toList();
    }

    @Test
    void flatGroundChunkPlacesShrineWithDormantGolem() throws Exception {
        ServerLevel level = ground(new TestWorld());
        List<StructurePiece> pieces = stub(level).orElseThrow().pieces();
        // The shrine generates as exactly one template piece.
        assertEquals(1, pieces.size());
        StructurePiece piece = pieces.get(0);
        List<AncientGolemEntity> golems = place(piece, level);
        assertTrue(level.m_8055_(new BlockPos(8, 64, 8)).m_60795_(), "marker turned to air");
        assertEquals(1, golems.size());
        AncientGolemEntity golem = golems.get(0);
        // The golem stands centred on the marker's block, giving (8.5, 64.0, 8.5).
        assertEquals(List.of(8.5, 64.0, 8.5), List.of(golem.m_20185_(), golem.m_20186_(), golem.m_20189_()));
        assertFalse(golem.isAwakened());

        // A 5 x 5 template, rotated and mirrored the same way, is centred there too.
        ServerLevel wide = ground(new TestWorld());
        // The marker at (2, 0, 2) of a 5 x 5 template is its centre cell. Turning it 180 degrees
        // maps x to 4 - 2 = 2 and z to 4 - 2 = 2, and mirroring front to back maps z to 4 - 2 = 2,
        // so with correct centring the golem lands at the chunk centre again.
        golem = place(stub(wide, WIDE).orElseThrow().pieces().get(0), wide).get(0);
        assertEquals(List.of(8.5, 64.0, 8.5), List.of(golem.m_20185_(), golem.m_20186_(), golem.m_20189_()));

        CompoundTag saved = piece.save(new StructurePieceSerializationContext());
        // Loading goes through the piece's own type and the real template manager, as the game
        // does when it reloads saved structures.
        StructurePiece loaded = ((StructurePieceType.StructureTemplateType) piece.getType()).load(TEMPLATES, saved);
        // Saving the reloaded piece must give the same tag, so no field is lost or changed in the
        // round trip.
        assertEquals(saved, loaded.save(new StructurePieceSerializationContext()));
        assertEquals(List.of("jalvotia:ancient_golem_shrine", "CLOCKWISE_180", "FRONT_BACK"), List.of(
                saved.m_128461_("Template"), saved.m_128461_("Rotation"), saved.m_128461_("Mirror")));
    }

    @Test
    void wetWoodedOrRoughGroundYieldsNothing() throws Exception {
        for (Block centre : new Block[] {Blocks.f_49990_, Blocks.f_49999_, Blocks.f_50050_}) {
            ServerLevel level = ground(new TestWorld());
            // Only the centre column's top block is swapped, so one unsuitable block under the
            // centre is enough to block the shrine.
            level.m_46597_(new BlockPos(8, 63, 8), centre.m_49966_());
            assertTrue(stub(level).isEmpty(), centre.toString());
        }
        // Sampled columns 5 apart still pass; 6 apart fail.
        for (int rise = 5; rise <= 6; rise++) {
            ServerLevel level = ground(new TestWorld());
            // The column at (20, 20), a corner of the sampled area, is built up from y 64. A rise
            // of 5 tops out at y 68, five above the y 63 ground elsewhere.
            for (int y = 64; y < 64 + rise; y++) level.m_46597_(new BlockPos(20, y, 20), Blocks.f_50493_.m_49966_());
            assertEquals(rise == 5, stub(level).isPresent(), "rise " + rise);
        }
    }
}
