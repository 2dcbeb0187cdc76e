// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the game's math helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int m_14045_(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    public static float m_14031_(float value) {
        // The game reads sine from a lookup table, so its values are coarser than this Math.sin.
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    public static float m_14116_(float value) {
        return (float) Math.sqrt(value);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    /** Moves an angle toward another by at most the step, the short way round. */
    public static float m_14148_(float from, float to, float step) {
        float delta = m_14177_(to - from);
        return from + m_14036_(delta, -step, step);
    }

    public static float m_14177_(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F)
            f -= 360.0F;
        if (f < -180.0F)
            f += 360.0F;
        return f;
    }

    public static java.util.UUID m_216261_(RandomSource random) {
        long most = random.m_188505_() & -61441L | 16384L;
        long least = random.m_188505_() & 4611686018427387903L | Long.MIN_VALUE;
        return new java.util.UUID(most, least);
    }

    public static int m_216271_(RandomSource random, int min, int max) {
        // With min above max this returns min, while the game's version throws instead.
        return min >= max ? min : random.m_188503_(max - min + 1) + min;
    }
}
