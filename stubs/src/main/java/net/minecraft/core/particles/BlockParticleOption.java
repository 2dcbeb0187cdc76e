// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a particle made of a block state.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
    }

    @Override
    public ParticleType<BlockParticleOption> m_6012_() {
        return type;
    }
}
