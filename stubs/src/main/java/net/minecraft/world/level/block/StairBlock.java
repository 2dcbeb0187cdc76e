// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: stairs built on a base state, with no behaviour of their own here.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends Block {
    public StairBlock(Supplier<BlockState> baseState, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
