// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: how a particle is drawn.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType f_107429_ = new ParticleRenderType() {
    };
}
