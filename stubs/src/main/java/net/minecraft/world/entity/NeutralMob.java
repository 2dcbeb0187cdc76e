// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a mob that only turns on those who anger it.
package net.minecraft.world.entity;

public interface NeutralMob {
}
