// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a server level's chunks and their generator.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    private final ChunkGenerator generator = new ChunkGenerator();

    public ChunkGenerator m_8481_() {
        return generator;
    }
}
