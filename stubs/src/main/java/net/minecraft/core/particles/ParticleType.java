// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a particle type.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
}
