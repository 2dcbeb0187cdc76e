// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the mirrors, as the rotation each gives a direction.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Rotation m_54846_(Direction direction) {
        boolean alongZ = direction.m_122431_() != 0;
        boolean alongX = direction.m_122429_() != 0;
        return (this == LEFT_RIGHT && alongZ) || (this == FRONT_BACK && alongX) ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
