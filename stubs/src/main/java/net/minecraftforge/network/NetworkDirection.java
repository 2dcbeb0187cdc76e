// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: which way a message travels.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
