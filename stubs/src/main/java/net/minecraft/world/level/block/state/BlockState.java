// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block state: its block, how long it takes to break, its tags; every block but air is a full, solid, conducting, occluding block.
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

    public float m_60800_(net.minecraft.world.level.LevelAccessor level, net.minecraft.core.BlockPos pos) {
        return block.f_60439_.destroyTime;
    }

    public boolean m_204336_(net.minecraft.tags.TagKey<Block> tag) {
        return ((net.minecraftforge.registries.ForgeRegistry<Block>) net.minecraftforge.registries.ForgeRegistries.BLOCKS).tag(tag).contains(block);
    }

    public boolean m_60815_() {
        return !m_60795_();
    }

    public boolean m_280296_() {
        return !m_60795_();
    }

    public boolean m_60828_(net.minecraft.world.level.LevelAccessor level, net.minecraft.core.BlockPos pos) {
        return !m_60795_();
    }

    public net.minecraft.world.phys.shapes.VoxelShape m_60812_(net.minecraft.world.level.LevelAccessor level, net.minecraft.core.BlockPos pos) {
        return m_60795_() ? net.minecraft.world.phys.shapes.VoxelShape.EMPTY : net.minecraft.world.phys.shapes.VoxelShape.BLOCK;
    }

    public net.minecraft.world.level.block.SoundType m_60827_() {
        return net.minecraft.world.level.block.SoundType.f_56742_;
    }
}
