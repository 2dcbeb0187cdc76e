// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block's shape: the full cube or nothing.
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape();
    public static final VoxelShape BLOCK = new VoxelShape();

    private VoxelShape() {
    }

    public boolean m_83281_() {
        return this == EMPTY;
    }
}
