// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client's own player; it follows its server player (position, health, hurt time, effects, mode, sprinting, main arm, inventory slots, the item in use).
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
        f_20916_ = server.f_20916_;
        m_21221_().clear();
        for (net.minecraft.world.effect.MobEffectInstance effect : server.m_21220_())
            m_21221_().put(effect.m_19544_(), new net.minecraft.world.effect.MobEffectInstance(effect));
        setGameType(server.gameType());
        f_19797_ = server.f_19797_;
        m_6858_(server.m_20142_());
        setMainArm(server.m_5737_());
        // Slots are sent when they change, so a stack kept unchanged stays the same object here.
        m_150109_().f_35977_ = server.m_150109_().f_35977_;
        for (int slot = 0; slot < m_150109_().m_6643_(); slot++) {
            net.minecraft.world.item.ItemStack theirs = server.m_150109_().m_8020_(slot), ours = m_150109_().m_8020_(slot);
            if (theirs.m_41720_() != ours.m_41720_() || theirs.m_41613_() != ours.m_41613_() || !java.util.Objects.equals(theirs.m_41783_(), ours.m_41783_()))
                m_150109_().m_6836_(slot, theirs.m_41777_());
        }
        // The using flag comes with the entity data: a use starts or stops here when it does there.
        if (server.m_6117_() && !m_6117_())
            m_6672_(server.m_7655_());
        else if (!server.m_6117_() && m_6117_())
            m_5810_();
    }

    /** AI step: the movement input has been read (Forge posts it for listeners to change); the server decides where the player goes. */
    @Override
    public void m_8107_() {
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, f_108618_));
    }
}
