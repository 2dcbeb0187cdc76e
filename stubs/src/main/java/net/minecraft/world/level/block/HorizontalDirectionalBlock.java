// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the horizontal facing property.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class HorizontalDirectionalBlock extends Block {
    public static final DirectionProperty f_54117_ = DirectionProperty.m_156003_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
}
