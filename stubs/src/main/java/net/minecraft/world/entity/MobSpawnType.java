// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the reasons a mob is spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, CHUNK_GENERATION, SPAWNER, STRUCTURE, BREEDING, MOB_SUMMONED, JOCKEY, EVENT, CONVERSION, REINFORCEMENT, TRIGGERED, BUCKET, SPAWN_EGG, COMMAND, DISPENSER, PATROL
}
