// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the fluid in a block (fluids are not rebuilt: always none).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    public BlockState m_76188_() {
        return Blocks.f_50016_.m_49966_();
    }
}
