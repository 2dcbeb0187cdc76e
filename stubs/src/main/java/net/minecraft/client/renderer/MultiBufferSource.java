// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: buffers by render type; BufferSource keeps what each type received.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> recorded = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return recorded.computeIfAbsent(type, t -> new BufferBuilder(256));
        }

        /** What was drawn, per render type, in the order the types were first asked for. */
        public Map<RenderType, BufferBuilder> recorded() {
            return recorded;
        }
    }
}
