// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the logged-in players: login, logout, respawn.
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private int viewDistance = 10;

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer p : players)
            if (p.m_20148_().equals(id))
                return p;
        return null;
    }

    public int m_11312_() {
        return viewDistance;
    }

    public void placeNewPlayer(ServerPlayer player, ServerLevel level) {
        players.add(player);
        level.addPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void m_11286_(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.m_284548_().removePlayer(player);
        players.remove(player);
    }

    /** Brings a dead player back in the same level with full health. */
    public ServerPlayer m_11236_(ServerPlayer player, boolean keepEverything) {
        // The game builds a new player object, possibly in another level at its respawn point, and
        // drops the old one; this stub returns the same object revived where it stood.
        player.revive();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }
}
