// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: what the client knows of a player on the server: its game mode.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class PlayerInfo {
    private final GameType gameMode;

    public PlayerInfo(GameType gameMode) {
        this.gameMode = gameMode;
    }

    public GameType m_105325_() {
        return gameMode;
    }
}
