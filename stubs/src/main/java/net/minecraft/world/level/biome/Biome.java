// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a biome (of its data only the fog colour is kept).
package net.minecraft.world.level.biome;

public class Biome {
    private final int fogColor;

    public Biome() {
        this(0xC0D8FF);
    }

    public Biome(int fogColor) {
        this.fogColor = fogColor;
    }

    public int m_47539_() {
        return fogColor;
    }
}
