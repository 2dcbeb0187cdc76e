// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a fluid type (fluids are not rebuilt).
package net.minecraft.world.level.material;

public abstract class Fluid {
}
