// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the spawn categories.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, AXOLOTLS, UNDERGROUND_WATER_CREATURE, WATER_CREATURE, WATER_AMBIENT, MISC
}
