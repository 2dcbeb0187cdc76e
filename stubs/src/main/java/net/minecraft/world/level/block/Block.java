// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block type with its default state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState;

    public Block() {
        this.defaultState = new BlockState(this);
    }

    public BlockState m_49966_() {
        return defaultState;
    }
}
