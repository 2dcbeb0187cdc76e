// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla blocks the mod names.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block f_50016_ = new Block();

    private Blocks() {
    }
}
