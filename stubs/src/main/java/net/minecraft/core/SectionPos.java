// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: section (chunk) coordinates of block coordinates.
package net.minecraft.core;

public class SectionPos {
    public static int m_123171_(int blockCoord) {
        return blockCoord >> 4;
    }
}
