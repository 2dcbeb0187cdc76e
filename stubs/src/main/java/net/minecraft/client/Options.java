// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client options the mod reads.
package net.minecraft.client;

public class Options {
    private int renderDistance = 12;

    public int m_193772_() {
        return renderDistance;
    }

    public void setRenderDistance(int chunks) {
        this.renderDistance = chunks;
    }
}
