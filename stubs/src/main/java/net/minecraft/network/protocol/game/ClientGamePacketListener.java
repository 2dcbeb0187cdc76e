// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client side of the game protocol.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
