// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a random source backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() {
        return new Impl(new Random());
    }

    static RandomSource m_216335_(long seed) {
        return new Impl(new Random(seed));
    }

    int m_188503_(int bound);

    long m_188505_();

    double m_188500_();

    float m_188501_();

    boolean m_188499_();

    double m_188583_();

    void m_188584_(long seed);

    final class Impl implements RandomSource {
        private final Random random;

        Impl(Random random) {
            this.random = random;
        }

        public int m_188503_(int bound) {
            return random.nextInt(bound);
        }

        public long m_188505_() {
            return random.nextLong();
        }

        public double m_188500_() {
            return random.nextDouble();
        }

        public float m_188501_() {
            return random.nextFloat();
        }

        public boolean m_188499_() {
            return random.nextBoolean();
        }

        public double m_188583_() {
            return random.nextGaussian();
        }

        public void m_188584_(long seed) {
            random.setSeed(seed);
        }
    }
}
