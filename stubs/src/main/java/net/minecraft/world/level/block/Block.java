// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block type with its properties and default state.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements net.minecraft.world.level.ItemLike {
    private static final List<BlockState> IDS = new ArrayList<>();
    private final BlockState defaultState;

    public Block() {
        this(BlockBehaviour.Properties.m_284310_());
    }

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.defaultState = new BlockState(this);
    }

    /** A number for the state, the same each time it is asked. */
    public static int m_49956_(BlockState state) {
        if (!IDS.contains(state))
            IDS.add(state);
        return IDS.indexOf(state);
    }

    @Override
    public net.minecraft.world.item.Item m_5456_() {
        return net.minecraft.world.item.Item.f_41373_.getOrDefault(this, net.minecraft.world.item.Items.f_41852_);
    }

    public BlockState m_49966_() {
        return defaultState;
    }
}
