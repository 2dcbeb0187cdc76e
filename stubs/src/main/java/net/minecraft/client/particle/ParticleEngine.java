// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the providers of each particle type and the live particles, ticked with the client.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) {
        providers.put(type, provider);
    }

    /** Makes and keeps the particle; null when its type has no provider. */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        Particle particle = provider == null ? null : provider.m_6966_(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null)
            particles.add(particle);
        return particle;
    }

    public void m_107388_() {
        for (Particle particle : new ArrayList<>(particles))
            particle.m_5989_();
        particles.removeIf(p -> !p.m_107276_());
    }

    public List<Particle> particles() {
        return particles;
    }
}
