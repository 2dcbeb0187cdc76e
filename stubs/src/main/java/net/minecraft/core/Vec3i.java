// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an integer vector.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    private int x;
    private int y;
    private int z;

    public Vec3i(int x, int y, int z) {
        set(x, y, z);
    }

    /** Only a mutable block position moves. */
    protected void set(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    public double m_203198_(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Strictly closer than the distance (between the two block corners). */
    public boolean m_123314_(Vec3i other, double distance) {
        return m_203198_(other.m_123341_(), other.m_123342_(), other.m_123343_()) < distance * distance;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(Vec3i o) {
        return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
