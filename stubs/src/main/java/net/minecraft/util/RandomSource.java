// Stand-in for Minecraft's RandomSource: only what the mod calls, plain behaviour.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    float m_188501_();

    int m_188503_(int bound);

    double m_188500_();

    double m_188583_();

    boolean m_188499_();

    // Host: a java.util.Random with that seed, so runs repeat.
    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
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
        };
    }
}
