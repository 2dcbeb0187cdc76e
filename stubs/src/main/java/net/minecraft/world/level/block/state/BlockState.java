// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block state: its block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }
}
