// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block position with its neighbours and packing.
package net.minecraft.core;

import net.minecraft.util.Mth;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    public static BlockPos m_274446_(net.minecraft.core.Position pos) {
        return m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_());
    }

    public static BlockPos m_122022_(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public long m_121878_() {
        return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | ((long) m_123342_() & 0xFFFL);
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        // On a MutableBlockPos a zero offset returns the mutable object itself; Minecraft's
        // mutable class returns a fixed copy for every offset.
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public BlockPos m_7494_() {
        return m_6630_(1);
    }

    public BlockPos m_6630_(int n) {
        return m_7918_(0, n, 0);
    }

    public BlockPos m_7495_() {
        return m_6625_(1);
    }

    public BlockPos m_6625_(int n) {
        return m_7918_(0, -n, 0);
    }

    public BlockPos m_121945_(Direction direction) {
        return m_7918_(direction.m_122429_(), direction.m_122430_(), direction.m_122431_());
    }

    /** Every position of the box between the two corners (both included). */
    public static Iterable<BlockPos> m_121976_(int x1, int y1, int z1, int x2, int y2, int z2) {
        // Builds a list of fresh fixed positions up front, whereas Minecraft yields them lazily
        // through one reused mutable position that callers must copy.
        java.util.List<BlockPos> out = new java.util.ArrayList<>();
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
            for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++)
                    out.add(new BlockPos(x, y, z));
        return out;
    }

    public BlockPos m_7949_() {
        return this;
    }

    /** Every block position the box touches. */
    public static Iterable<BlockPos> m_121921_(net.minecraft.world.phys.AABB box) {
        return m_121976_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_), Mth.m_14107_(box.f_82290_), Mth.m_14107_(box.f_82291_), Mth.m_14107_(box.f_82292_), Mth.m_14107_(box.f_82293_));
    }

    /** A position that can be moved; m_7949_ gives a fixed copy. */
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos m_122178_(int x, int y, int z) {
            set(x, y, z);
            return this;
        }

        @Override
        public BlockPos m_7949_() {
            return new BlockPos(m_123341_(), m_123342_(), m_123343_());
        }
    }
}
