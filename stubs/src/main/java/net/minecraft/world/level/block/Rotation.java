// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the four rotations of a horizontal direction.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction m_55954_(Direction direction) {
        if (direction.m_122430_() != 0)
            return direction;
        Direction[] ring = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};
        int i = List.of(ring).indexOf(direction);
        return ring[(i + ordinal()) % 4];
    }
}
