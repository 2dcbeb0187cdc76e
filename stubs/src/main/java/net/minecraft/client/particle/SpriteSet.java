// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the sprites of a particle type, as its particle description file lists them.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
    TextureAtlasSprite m_213979_(RandomSource random);
}
