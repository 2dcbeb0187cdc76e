// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block state: its block, its hardness, collision and tags.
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

    /** Every block with collision is a full cube here, so it is also the blocks that occlude. */
    public boolean m_60815_() {
        return block.hasCollision;
    }

    public float m_60800_(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
        return block.destroyTime;
    }

    public net.minecraft.world.phys.shapes.VoxelShape m_60812_(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
        return block.hasCollision ? net.minecraft.world.phys.shapes.VoxelShape.BLOCK : net.minecraft.world.phys.shapes.VoxelShape.EMPTY;
    }

    public boolean m_204336_(net.minecraft.tags.TagKey<Block> tag) {
        return net.minecraft.tags.BlockTags.contains(tag, block);
    }
}
