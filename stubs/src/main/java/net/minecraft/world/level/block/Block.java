// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block type with its default state and its properties (hardness, collision).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block extends net.minecraft.world.level.block.state.BlockBehaviour implements net.minecraft.world.level.ItemLike {
    private final BlockState defaultState;

    public Block() {
        this(Properties.m_284310_());
    }

    public Block(Properties properties) {
        super(properties);
        this.defaultState = new BlockState(this);
    }

    @Override
    public net.minecraft.world.item.Item m_5456_() {
        return net.minecraft.world.item.Item.f_41373_.getOrDefault(this, net.minecraft.world.item.Items.f_41852_);
    }

    public BlockState m_49966_() {
        return defaultState;
    }
}
