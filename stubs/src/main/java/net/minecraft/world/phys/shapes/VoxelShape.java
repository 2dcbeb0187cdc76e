// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block shape (shapes are not rebuilt).
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
    VoxelShape() {
    }
}
