// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a stack of poses with real matrix math (joml).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.add(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    public void m_252880_(float x, float y, float z) {
        poses.getLast().pose.translate(x, y, z);
    }

    /** Scales the pose; normals get the inverse scale, renormalised by its cube root. */
    public void m_85841_(float x, float y, float z) {
        Pose last = poses.getLast();
        last.pose.scale(x, y, z);
        if (x == y && y == z) {
            if (x > 0.0F)
                return;
            last.normal.scale(-1.0F);
        }
        float ix = 1.0F / x, iy = 1.0F / y, iz = 1.0F / z;
        // Math.cbrt gives an exact inverse cube root here, while vanilla uses the approximate
        // Mth.fastInvCubeRoot, so the scaled normals can differ slightly.
        float n = (float) (1.0D / Math.cbrt(ix * iy * iz));
        last.normal.scale(n * ix, n * iy, n * iz);
    }

    public void m_252781_(Quaternionf rotation) {
        Pose last = poses.getLast();
        last.pose.rotate(rotation);
        last.normal.rotate(rotation);
    }

    public void m_85836_() {
        Pose last = poses.getLast();
        poses.addLast(new Pose(new Matrix4f(last.pose), new Matrix3f(last.normal)));
    }

    public void m_85849_() {
        poses.removeLast();
    }

    public Pose m_85850_() {
        return poses.getLast();
    }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f m_252922_() {
            return pose;
        }

        public Matrix3f m_252943_() {
            return normal;
        }
    }
}
