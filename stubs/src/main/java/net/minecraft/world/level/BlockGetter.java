// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: what a level's blocks can be read through.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);
}
