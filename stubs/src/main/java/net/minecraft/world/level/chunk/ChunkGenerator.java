// Stand-in for Minecraft's ChunkGenerator: only what the mod calls, plain behaviour.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

// The "generated" terrain is the level's blocks between y -64 and 319.
public class ChunkGenerator {
    private static final int MIN_Y = -64, HEIGHT = 384;
    private final Level level;

    public ChunkGenerator(Level level) {
        this.level = level;
    }

    // Top non-air block + 1, as WORLD_SURFACE_WG (the one heightmap the mod asks for) counts it.
    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor heightAccessor, RandomState randomState) {
        for (int y = MIN_Y + HEIGHT - 1; y >= MIN_Y; y--) {
            if (!level.m_8055_(new BlockPos(x, y, z)).m_60795_()) {
                return y + 1;
            }
        }
        return MIN_Y;
    }

    public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor heightAccessor, RandomState randomState) {
        BlockState[] column = new BlockState[HEIGHT];
        for (int i = 0; i < HEIGHT; i++) {
            column[i] = level.m_8055_(new BlockPos(x, MIN_Y + i, z));
        }
        return new NoiseColumn(MIN_Y, column);
    }
}
