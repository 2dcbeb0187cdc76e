// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an axis-aligned box with its real math.
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;

public class AABB {
    public final double f_82288_;
    public final double f_82289_;
    public final double f_82290_;
    public final double f_82291_;
    public final double f_82292_;
    public final double f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.f_82288_ = Math.min(x1, x2);
        this.f_82289_ = Math.min(y1, y2);
        this.f_82290_ = Math.min(z1, z2);
        this.f_82291_ = Math.max(x1, x2);
        this.f_82292_ = Math.max(y1, y2);
        this.f_82293_ = Math.max(z1, z2);
    }

    public AABB(BlockPos pos) {
        this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
    }

    public AABB(Vec3 a, Vec3 b) {
        this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_);
    }

    public double m_82362_() {
        return f_82291_ - f_82288_;
    }

    public double m_82376_() {
        return f_82292_ - f_82289_;
    }

    public double m_82385_() {
        return f_82293_ - f_82290_;
    }

    public AABB m_82377_(double x, double y, double z) {
        return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
    }

    public AABB m_82400_(double v) {
        return m_82377_(v, v, v);
    }

    public AABB m_82369_(Vec3 v) {
        return m_82363_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    public AABB m_82363_(double x, double y, double z) {
        return new AABB(x < 0 ? f_82288_ + x : f_82288_, y < 0 ? f_82289_ + y : f_82289_, z < 0 ? f_82290_ + z : f_82290_, x > 0 ? f_82291_ + x : f_82291_, y > 0 ? f_82292_ + y : f_82292_, z > 0 ? f_82293_ + z : f_82293_);
    }

    public boolean m_82381_(AABB o) {
        return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_ && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
    }

    public boolean m_82393_(double x, double y, double z) {
        return x >= f_82288_ && x < f_82291_ && y >= f_82289_ && y < f_82292_ && z >= f_82290_ && z < f_82293_;
    }

    public Vec3 m_82399_() {
        return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2);
    }

    /** The first point where the segment from start to end enters this box. */
    public Optional<Vec3> m_82371_(Vec3 start, Vec3 end) {
        // Because t0 is clamped at 0, a segment that starts inside or on the box gives its start
        // point here; the game's clip gives empty then, since it only counts faces entered at a
        // time above zero.
        double t0 = 0.0D, t1 = 1.0D;
        double[] s = {start.f_82479_, start.f_82480_, start.f_82481_};
        double[] d = {end.f_82479_ - start.f_82479_, end.f_82480_ - start.f_82480_, end.f_82481_ - start.f_82481_};
        double[] min = {f_82288_, f_82289_, f_82290_};
        double[] max = {f_82291_, f_82292_, f_82293_};
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-12D) {
                if (s[i] < min[i] || s[i] > max[i])
                    return Optional.empty();
            } else {
                double a = (min[i] - s[i]) / d[i], b = (max[i] - s[i]) / d[i];
                t0 = Math.max(t0, Math.min(a, b));
                t1 = Math.min(t1, Math.max(a, b));
                if (t0 > t1)
                    return Optional.empty();
            }
        }
        return Optional.of(new Vec3(s[0] + d[0] * t0, s[1] + d[1] * t0, s[2] + d[2] * t0));
    }

    @Override
    public String toString() {
        return "AABB[" + f_82288_ + ", " + f_82289_ + ", " + f_82290_ + "] -> [" + f_82291_ + ", " + f_82292_ + ", " + f_82293_ + "]";
    }
}
