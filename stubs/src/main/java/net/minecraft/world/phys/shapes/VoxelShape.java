// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block shape: empty or the full block (other shapes are not rebuilt).
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
    private final boolean empty;

    VoxelShape(boolean empty) {
        this.empty = empty;
    }

    public boolean m_83281_() {
        return empty;
    }
}
