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

    static RandomSource m_216343_() {
        return m_216327_();
    }

    int m_188503_(int bound);

    int m_188502_();

    long m_188505_();

    double m_188500_();

    float m_188501_();

    boolean m_188499_();

    double m_188583_();

    void m_188584_(long seed);

    default int m_216339_(int min, int max) {
        return min + m_188503_(max - min);
    }

    default int m_216332_(int min, int max) {
        return min + m_188503_(max - min + 1);
    }

    final class Impl implements RandomSource {
        private final Random random;

        Impl(Random random) {
            this.random = random;
        }

        public int m_188503_(int bound) {
            return random.nextInt(bound);
        }

        public int m_188502_() {
            return random.nextInt();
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
