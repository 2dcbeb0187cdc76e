// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a quad particle showing one atlas sprite.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected TextureAtlasSprite f_108321_;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected void m_108337_(TextureAtlasSprite sprite) {
        this.f_108321_ = sprite;
    }
}
