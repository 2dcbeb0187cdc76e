// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a biome (its data is not kept).
package net.minecraft.world.level.biome;

public class Biome {
}
