// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the fluid in a block (fluids are not rebuilt: every fluid state is empty).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    public static final FluidState EMPTY = new FluidState();

    private FluidState() {
    }

    public boolean m_76178_() {
        return true;
    }

    public boolean m_205070_(net.minecraft.tags.TagKey<Fluid> tag) {
        return false;
    }

    public BlockState m_76188_() {
        return Blocks.f_50016_.m_49966_();
    }
}
