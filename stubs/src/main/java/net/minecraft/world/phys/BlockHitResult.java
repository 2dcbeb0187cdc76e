// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a hit on a block face: the point, the face and the block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) {
        super(location);
        this.direction = direction;
        this.blockPos = pos;
    }

    public BlockPos m_82425_() {
        return blockPos;
    }

    public Direction m_82434_() {
        return direction;
    }
}
