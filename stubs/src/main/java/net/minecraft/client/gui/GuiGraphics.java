// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: GUI drawing: every blit it was asked for is kept.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    private final List<Blit> blits = new ArrayList<>();

    /** A part of a 256x256 texture. */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        m_280163_(texture, x, y, u, v, width, height, 256, 256);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blits.add(new Blit(texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }

    public List<Blit> blits() {
        return blits;
    }
}
