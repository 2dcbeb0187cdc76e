// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the local difficulty.
package net.minecraft.world;

public class DifficultyInstance {
}
