// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: how a particle is drawn.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType f_107429_ = new ParticleRenderType() {
    };
    ParticleRenderType f_107430_ = new ParticleRenderType() {
        @Override
        public String toString() {
            return "PARTICLE_SHEET_OPAQUE";
        }
    };
    ParticleRenderType f_107431_ = new ParticleRenderType() {
        @Override
        public String toString() {
            return "PARTICLE_SHEET_TRANSLUCENT";
        }
    };
}
