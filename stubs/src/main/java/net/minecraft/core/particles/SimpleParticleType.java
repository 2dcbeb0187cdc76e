// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a particle type that is its own options.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) {
    }

    @Override
    public SimpleParticleType m_6012_() {
        return this;
    }
}
