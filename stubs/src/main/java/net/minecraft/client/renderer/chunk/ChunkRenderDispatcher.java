// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the render sections of terrain, each by its origin block.
package net.minecraft.client.renderer.chunk;

import net.minecraft.core.BlockPos;

public class ChunkRenderDispatcher {
    public static class RenderChunk {
        private final BlockPos origin;

        public RenderChunk(BlockPos origin) {
            this.origin = origin;
        }

        public BlockPos m_112839_() {
            return origin;
        }
    }
}
