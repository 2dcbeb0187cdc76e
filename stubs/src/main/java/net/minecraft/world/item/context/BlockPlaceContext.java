// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block placement by a player: the way the player faces.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public class BlockPlaceContext {
    private final Direction horizontalDirection;

    public BlockPlaceContext(Direction horizontalDirection) {
        this.horizontalDirection = horizontalDirection;
    }

    public Direction m_8125_() {
        return horizontalDirection;
    }
}
