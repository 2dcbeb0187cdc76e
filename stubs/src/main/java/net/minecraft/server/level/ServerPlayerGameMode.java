// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a server player's game mode.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType m_9290_() {
        return player.gameType();
    }
}
