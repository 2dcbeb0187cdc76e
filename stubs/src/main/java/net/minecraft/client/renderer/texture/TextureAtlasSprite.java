// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a sprite of a texture atlas, by name.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
