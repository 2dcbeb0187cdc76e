// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client's chunks; the stand-in's levels are not split into chunks, so every chunk is there.
package net.minecraft.client.multiplayer;

public class ClientChunkCache {
    public boolean m_5563_(int chunkX, int chunkZ) {
        return true;
    }
}
