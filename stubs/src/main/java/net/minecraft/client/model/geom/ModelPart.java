// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a posed part with cubes and named children, drawn as quads through the pose stack.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * Each cube here gives all its vertices the one u, v pair of its texture offset, unlike the game,
 * whose cubes give every face its own rectangle of the texture, laid out from that offset, the box
 * size and the mirror flag.
 */
public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void setInitialPose(PartPose pose) {
        initialPose = pose;
    }

    public void m_233569_() {
        f_104200_ = initialPose.x();
        f_104201_ = initialPose.y();
        f_104202_ = initialPose.z();
        f_104203_ = initialPose.xRot();
        f_104204_ = initialPose.yRot();
        f_104205_ = initialPose.zRot();
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null)
            throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty()))
            return;
        poseStack.m_85836_();
        // Offsets are in sixteenths of a block; rotation is Z, then Y, then X.
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F)
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        for (Cube cube : cubes)
            cube.compile(poseStack.m_85850_(), consumer, light, overlay, red, green, blue, alpha);
        for (ModelPart child : children.values())
            child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    /** A box drawn as six quads; texture coordinates are the cube's texture offset. */
    public static final class Cube {
        // Each face: its normal, then four corners as bits x=4, y=2, z=1 (set = max side).
        private static final int[][] FACES = {{0, -1, 0, 5, 1, 0, 4}, {0, 1, 0, 6, 2, 3, 7}, {-1, 0, 0, 0, 1, 3, 2}, {0, 0, -1, 4, 0, 2, 6}, {1, 0, 0, 5, 4, 6, 7}, {0, 0, 1, 1, 5, 7, 3}};
        private final float u, v;
        private final float[] min, max;

        public Cube(float u, float v, float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
            this.u = u;
            this.v = v;
            this.min = new float[] {minX, minY, minZ};
            this.max = new float[] {maxX, maxY, maxZ};
        }

        void compile(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
            Matrix4f matrix = pose.m_252922_();
            for (int[] face : FACES) {
                Vector3f normal = pose.m_252943_().transform(new Vector3f(face[0], face[1], face[2]));
                for (int i = 3; i < 7; i++) {
                    int c = face[i];
                    Vector4f p = matrix.transform(new Vector4f(((c & 4) != 0 ? max[0] : min[0]) / 16.0F, ((c & 2) != 0 ? max[1] : min[1]) / 16.0F, ((c & 1) != 0 ? max[2] : min[2]) / 16.0F, 1.0F));
                    consumer.m_5954_(p.x(), p.y(), p.z(), red, green, blue, alpha, u, v, overlay, light, normal.x(), normal.y(), normal.z());
                }
            }
        }
    }
}
