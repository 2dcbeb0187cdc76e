// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a server player: its level, game mode (break/use), messages it receives (kept), its connection (sent packets kept), cooldowns told to the client, command source, travel (off its mount), its jump commands to a mount.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player implements CommandSource {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    public final MinecraftServer f_8924_;
    public net.minecraft.server.network.ServerGamePacketListenerImpl f_8906_ = new net.minecraft.server.network.ServerGamePacketListenerImpl();
    private int permissionLevel;
    private final List<Component> messages = new ArrayList<>();
    private final List<Component> actionBar = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
    }

    /** A cooldown started on the server is also sent to this player's client. */
    @Override
    protected net.minecraft.world.entity.player.ItemCooldowns createItemCooldowns() {
        return new net.minecraft.world.entity.player.ItemCooldowns() {
            @Override
            protected void onCooldownStarted(net.minecraft.world.item.Item item, int ticks) {
                net.minecraft.client.Minecraft client = net.minecraft.client.Minecraft.m_91087_();
                if (client.serverPlayer() == ServerPlayer.this && client.f_91074_ != null)
                    client.f_91074_.m_36335_().m_41524_(item, ticks);
            }
        };
    }


    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public void setPermissionLevel(int level) {
        this.permissionLevel = level;
    }

    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this, m_20182_(), m_284548_(), permissionLevel, getScoreboardName(), m_7755_(), f_8924_, this);
    }

    public void m_143403_(GameType type) {
        setGameType(type);
    }

    @Override
    public void m_213846_(Component message) {
        messages.add(message);
    }

    @Override
    public void m_5661_(Component message, boolean toActionBar) {
        (toActionBar ? actionBar : messages).add(message);
    }

    public List<Component> receivedMessages() {
        return messages;
    }

    public List<Component> actionBarMessages() {
        return actionBar;
    }

    /** Moves the player to another level (or within its own), posting the dimension change event. */
    public void m_8999_(ServerLevel target, double x, double y, double z, float yaw, float pitch) {
        ServerLevel from = m_284548_();
        m_8127_();
        if (from != target) {
            from.removePlayer(this);
            target.addPlayer(this);
        }
        m_7678_(x, y, z, yaw, pitch);
        if (from != target)
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
    }

    /** A rider's jump command arriving (START_RIDING_JUMP): a mount that can jump starts a jump of that power (above 0). */
    public void startRidingJump(int power) {
        if (m_20202_() instanceof net.minecraft.world.entity.PlayerRideableJumping mount && mount.m_7132_() && power > 0)
            mount.m_7199_(power);
    }

    /** Full health, alive and back in its level, for a respawn. */
    public void revive() {
        m_21153_(m_21233_());
        f_20919_ = 0;
        f_20890_ = false;
        m_146912_();
        if (!m_284548_().entities().contains(this))
            m_284548_().addPlayer(this);
    }
}
