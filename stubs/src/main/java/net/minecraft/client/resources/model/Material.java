// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a texture.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public class Material {
    private final ResourceLocation texture;

    public Material(ResourceLocation texture) {
        this.texture = texture;
    }

    public TextureAtlasSprite m_119204_() {
        return new TextureAtlasSprite(texture);
    }
}
