// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a fence gate with its wood type, with no behaviour of its own here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

public class FenceGateBlock extends Block {
    public FenceGateBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(properties);
    }
}
