// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: data shared by a spawned group.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
