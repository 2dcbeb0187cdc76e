// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the two kinds of light.
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }
