// Stand-in for Minecraft's RandomSource: only what the mod calls, plain behaviour.
package net.minecraft.util;

import net.minecraft.world.level.levelgen.WorldgenRandom;

public interface RandomSource {
    float m_188501_();

    int m_188503_(int bound);

    double m_188500_();

    double m_188583_();

    boolean m_188499_();

    // Host: a java.util.Random with that seed, so runs repeat.
    static RandomSource create(long seed) {
        return new WorldgenRandom(seed);
    }
}
