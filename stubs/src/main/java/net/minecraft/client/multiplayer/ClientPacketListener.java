// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client's connection: the player info of the connected player.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final ServerPlayer player;

    public ClientPacketListener(ServerPlayer player) {
        this.player = player;
    }

    public PlayerInfo m_104949_(UUID id) {
        return player != null && player.m_20148_().equals(id) ? new PlayerInfo(player.gameType()) : null;
    }
}
