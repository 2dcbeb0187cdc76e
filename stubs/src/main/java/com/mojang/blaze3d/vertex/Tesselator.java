// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the shared buffer; ending it draws the batch with the current render state.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;
import org.joml.Matrix4f;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder(256);

    public static Tesselator m_85913_() {
        return INSTANCE;
    }

    public BufferBuilder m_85915_() {
        return builder;
    }

    public void m_85914_() {
        RenderSystem.draw(builder.m_231175_(), new Matrix4f());
    }
}
