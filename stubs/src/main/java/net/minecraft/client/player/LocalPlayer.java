// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client's own player; it follows its server player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

public class LocalPlayer extends AbstractClientPlayer {
    public Input f_108618_ = new Input();

    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    /** Copies what the server sends of its player each tick: position, rotation, health, mode. */
    public void follow(ServerPlayer server) {
        f_19854_ = m_20185_();
        f_19855_ = m_20186_();
        f_19856_ = m_20189_();
        m_6034_(server.m_20185_(), server.m_20186_(), server.m_20189_());
        m_146922_(server.m_146908_());
        m_146926_(server.m_146909_());
        m_20256_(server.m_20184_());
        m_21153_(server.m_21223_());
        setGameType(server.gameType());
        f_19797_ = server.f_19797_;
    }

    /** AI step: the movement input has been read (Forge posts it for listeners to change); the server decides where the player goes. */
    @Override
    public void m_8107_() {
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, f_108618_));
    }
}
