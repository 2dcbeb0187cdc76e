// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a particle drawn as one quad of a size.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
    protected float f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2.0F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
