// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the cubes of a part, each with its texture offset.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<float[]> cubes = new ArrayList<>();
    private int u, v;

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /** Mirroring only flips texture coordinates, which the stand-in does not lay out. */
    public CubeListBuilder m_171480_() {
        return this;
    }

    public CubeListBuilder m_171555_(boolean mirror) {
        return this;
    }

    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        return m_171488_(x, y, z, width, height, depth, new CubeDeformation(0.0F));
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        cubes.add(new float[] {u, v, x, y, z, width, height, depth, deformation.grow});
        return this;
    }

    List<ModelPart.Cube> bake(int texWidth, int texHeight) {
        List<ModelPart.Cube> out = new ArrayList<>();
        for (float[] c : cubes)
            out.add(new ModelPart.Cube(c[0] / texWidth, c[1] / texHeight, c[2] - c[8], c[3] - c[8], c[4] - c[8], c[2] + c[5] + c[8], c[3] + c[6] + c[8], c[4] + c[7] + c[8]));
        return out;
    }
}
