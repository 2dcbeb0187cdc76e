// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the difficulties.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;
}
