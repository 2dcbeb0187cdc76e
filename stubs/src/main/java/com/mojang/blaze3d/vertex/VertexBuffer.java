// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a GPU vertex buffer: keeps what was uploaded; drawing records it with the given model-view matrix.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.renderer.ShaderInstance;
import org.joml.Matrix4f;

public class VertexBuffer {
    private BufferBuilder.RenderedBuffer uploaded;

    public VertexBuffer(Usage usage) {
    }

    public void m_85921_() {
    }

    public static void m_85931_() {
    }

    public void m_231221_(BufferBuilder.RenderedBuffer buffer) {
        this.uploaded = buffer;
    }

    public void m_253207_(Matrix4f modelView, Matrix4f projection, ShaderInstance shader) {
        RenderSystem.draw(uploaded, modelView);
    }

    public enum Usage { STATIC }
}
