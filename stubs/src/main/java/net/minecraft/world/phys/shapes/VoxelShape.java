// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block's shape: empty (air) or the full block.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(true);
    public static final VoxelShape BLOCK = new VoxelShape(false);
    private final boolean empty;

    private VoxelShape(boolean empty) {
        this.empty = empty;
    }

    public boolean m_83281_() {
        return empty;
    }
}
