// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: what moves an entity.
package net.minecraft.world.entity;

public enum MoverType {
    SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
