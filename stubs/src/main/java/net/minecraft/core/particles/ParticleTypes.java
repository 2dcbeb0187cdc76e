// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla particle types the mod spawns.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType f_123777_ = new SimpleParticleType(false);

    private ParticleTypes() {
    }
}
