// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla particle types the mod names.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType f_123777_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123792_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_175828_ = new SimpleParticleType(true);
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>() {
    };

    private ParticleTypes() {
    }
}
