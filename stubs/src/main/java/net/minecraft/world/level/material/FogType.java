// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: what the camera is inside of, for fog.
package net.minecraft.world.level.material;

public enum FogType { LAVA, WATER, POWDER_SNOW, NONE }
