// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: makes the particle of a type.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;

public interface ParticleProvider<T extends ParticleOptions> {
    Particle m_6966_(T type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
}
