// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a double vector with its real math.
package net.minecraft.world.phys;

import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;

public class Vec3 implements Position {
    public static final Vec3 f_82478_ = new Vec3(0.0D, 0.0D, 0.0D);
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public static Vec3 m_82512_(Vec3i pos) {
        return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
    }

    /** The middle of the block's bottom face. */
    public static Vec3 m_82539_(Vec3i pos) {
        return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
    }

    public double m_7096_() {
        return f_82479_;
    }

    public double m_7098_() {
        return f_82480_;
    }

    public double m_7094_() {
        return f_82481_;
    }

    public Vec3 m_82549_(Vec3 o) {
        return new Vec3(f_82479_ + o.f_82479_, f_82480_ + o.f_82480_, f_82481_ + o.f_82481_);
    }

    public Vec3 m_82520_(double x, double y, double z) {
        return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
    }

    public Vec3 m_82546_(Vec3 o) {
        return new Vec3(f_82479_ - o.f_82479_, f_82480_ - o.f_82480_, f_82481_ - o.f_82481_);
    }

    public Vec3 m_82490_(double s) {
        return new Vec3(f_82479_ * s, f_82480_ * s, f_82481_ * s);
    }

    public Vec3 m_82542_(double x, double y, double z) {
        return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z);
    }

    public double m_82526_(Vec3 o) {
        return f_82479_ * o.f_82479_ + f_82480_ * o.f_82480_ + f_82481_ * o.f_82481_;
    }

    public Vec3 m_82537_(Vec3 o) {
        return new Vec3(f_82480_ * o.f_82481_ - f_82481_ * o.f_82480_, f_82481_ * o.f_82479_ - f_82479_ * o.f_82481_, f_82479_ * o.f_82480_ - f_82480_ * o.f_82479_);
    }

    public double m_82553_() {
        return Math.sqrt(m_82556_());
    }

    public double m_82556_() {
        return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_;
    }

    public double m_165925_() {
        return f_82479_ * f_82479_ + f_82481_ * f_82481_;
    }

    public double m_165924_() {
        return Math.sqrt(m_165925_());
    }

    public Vec3 m_82541_() {
        double len = m_82553_();
        return len < 1.0E-4D ? f_82478_ : new Vec3(f_82479_ / len, f_82480_ / len, f_82481_ / len);
    }

    public double m_82554_(Vec3 o) {
        return Math.sqrt(m_82557_(o));
    }

    public double m_82557_(Vec3 o) {
        double dx = o.f_82479_ - f_82479_, dy = o.f_82480_ - f_82480_, dz = o.f_82481_ - f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_82531_(double x, double y, double z) {
        double dx = x - f_82479_, dy = y - f_82480_, dz = z - f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    public static Vec3 m_82498_(float pitch, float yaw) {
        // Plain Math sine and cosine are used here, so results can differ slightly from the game,
        // which reads its sines from a lookup table.
        float f = (float) Math.cos(-yaw * 0.017453292F - Math.PI);
        float f1 = (float) Math.sin(-yaw * 0.017453292F - Math.PI);
        float f2 = (float) -Math.cos(-pitch * 0.017453292F);
        float f3 = (float) Math.sin(-pitch * 0.017453292F);
        return new Vec3(f1 * f2, f3, f * f2);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3 v && Double.compare(v.f_82479_, f_82479_) == 0 && Double.compare(v.f_82480_, f_82480_) == 0 && Double.compare(v.f_82481_, f_82481_) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(f_82479_) * 961 + Double.hashCode(f_82480_) * 31 + Double.hashCode(f_82481_);
    }

    @Override
    public String toString() {
        return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
    }
}
