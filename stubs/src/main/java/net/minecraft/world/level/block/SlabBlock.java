// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block of this kind, with no behaviour of its own here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SlabBlock extends Block {
    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
