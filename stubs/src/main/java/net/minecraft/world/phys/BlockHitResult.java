// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: where a block was hit: the point, the face and the block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
    private final Vec3 location;
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean inside;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this.location = location;
        this.direction = direction;
        this.blockPos = blockPos;
        this.inside = inside;
    }

    public BlockPos m_82425_() {
        return blockPos;
    }

    public Direction m_82434_() {
        return direction;
    }
}
