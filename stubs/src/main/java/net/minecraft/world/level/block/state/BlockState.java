// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block state: its block and property values, one shared instance per combination; solidity, occlusion, hardness (how long it takes to break), redstone conduction, collision shape and sound come from its block's properties (air is neither solid nor conducting and has no shape); its tags.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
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

    public Collection<Property<?>> m_61147_() {
        return Collections.unmodifiableSet(values.keySet());
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null)
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        Map<Property<?>, Comparable<?>> wanted = new LinkedHashMap<>(values);
        wanted.put(property, value);
        for (BlockState state : block.m_49965_().m_61056_())
            if (state.values.equals(wanted))
                return state;
        throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
    }

    public BlockState m_60717_(Rotation rotation) {
        return block.m_6843_(this, rotation);
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }

    public boolean m_280296_() {
        return !m_60795_() && (block.f_60439_.hasCollision || block.f_60439_.forceSolidOn);
    }

    public boolean m_60828_(LevelAccessor level, BlockPos pos) {
        return !m_60795_() && block.f_60439_.isRedstoneConductor.m_61035_(this, level, pos);
    }

    /** Every block with collision is a full cube here, so it is also the blocks that occlude. */
    public boolean m_60815_() {
        return !m_60795_() && block.f_60439_.hasCollision;
    }

    public float m_60800_(BlockGetter level, BlockPos pos) {
        return block.f_60439_.destroyTime;
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return m_60795_() ? Shapes.m_83040_() : block.m_5909_(this, level, pos, null);
    }

    public SoundType m_60827_() {
        return block.f_60439_.soundType;
    }

    public boolean m_204336_(net.minecraft.tags.TagKey<Block> tag) {
        return ((net.minecraftforge.registries.ForgeRegistry<Block>) net.minecraftforge.registries.ForgeRegistries.BLOCKS).tag(tag).contains(block);
    }
}
