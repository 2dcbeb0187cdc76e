// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a buffer that records each finished vertex so a run can read it; a batch begins and ends.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    /** A finished batch: its draw mode, format and vertices. */
    public record RenderedBuffer(VertexFormat.Mode mode, VertexFormat format, List<Vertex> vertices) {
    }

    public record Vertex(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float nx, float ny, float nz) {
    }

    private final List<Vertex> vertices = new ArrayList<>();
    private float x, y, z, red = 1.0F, green = 1.0F, blue = 1.0F, alpha = 1.0F, u, v, nx, ny, nz;
    private int overlay, light;
    private VertexFormat.Mode mode;
    private VertexFormat format;

    /**
     * The capacity is ignored here; the real BufferBuilder allocates a byte buffer of that size,
     * while this stub keeps vertices in a list.
     */
    public BufferBuilder(int capacity) {
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        this.x = (float) x;
        this.y = (float) y;
        this.z = (float) z;
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_86008_(int overlay) {
        this.overlay = overlay;
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int light) {
        this.light = light;
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) {
        nx = x;
        ny = y;
        nz = z;
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(new Vertex(x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz));
    }

    /** Starts a batch. */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        // The real builder throws when a batch has already begun; this stub just starts over,
        // dropping any vertices not yet ended.
        this.mode = mode;
        this.format = format;
        vertices.clear();
    }

    /** Ends the batch. */
    public RenderedBuffer m_231175_() {
        RenderedBuffer done = new RenderedBuffer(mode, format, List.copyOf(vertices));
        vertices.clear();
        return done;
    }

    public List<Vertex> vertices() {
        return vertices;
    }
}
