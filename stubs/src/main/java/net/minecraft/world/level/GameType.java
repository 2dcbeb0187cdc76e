// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the game modes.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
