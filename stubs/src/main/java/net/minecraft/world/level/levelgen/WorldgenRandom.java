// Stand-in for Minecraft's WorldgenRandom: only what the mod calls, plain behaviour.
package net.minecraft.world.level.levelgen;

import java.util.Random;
import net.minecraft.util.RandomSource;

public class WorldgenRandom implements RandomSource {
    private final Random random;

    /**
     * Built from a bare seed in this stub, where Minecraft's WorldgenRandom wraps another
     * RandomSource.
     */
    public WorldgenRandom(long seed) {
        this.random = new Random(seed);
    }

    public float m_188501_() {
        return random.nextFloat();
    }

    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }

    public double m_188500_() {
        return random.nextDouble();
    }

    public double m_188583_() {
        return random.nextGaussian();
    }

    public boolean m_188499_() {
        return random.nextBoolean();
    }
}
