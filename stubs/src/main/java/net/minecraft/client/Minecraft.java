// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client: its level and player follow the logged-in server player (the level's entities too); its renderers, model layers and particles; it posts client ticks; its connection, HUD and sound manager.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    public net.minecraft.client.gui.screens.Screen f_91080_;
    public final net.minecraft.client.renderer.GameRenderer f_91063_ = new net.minecraft.client.renderer.GameRenderer();
    public final net.minecraft.client.gui.Gui f_91065_ = new net.minecraft.client.gui.Gui();
    public final net.minecraft.client.particle.ParticleEngine f_91061_ = new net.minecraft.client.particle.ParticleEngine();
    private final net.minecraft.client.model.geom.EntityModelSet entityModels = new net.minecraft.client.model.geom.EntityModelSet();
    private final net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher blockEntityRenderDispatcher = new net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher();
    private final net.minecraft.client.renderer.entity.ItemRenderer itemRenderer = new net.minecraft.client.renderer.entity.ItemRenderer(new net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer(blockEntityRenderDispatcher, entityModels));
    private final net.minecraft.client.renderer.entity.EntityRenderDispatcher entityRenderDispatcher = new net.minecraft.client.renderer.entity.EntityRenderDispatcher();
    private ServerPlayer serverPlayer;
    private final net.minecraft.client.sounds.SoundManager soundManager = new net.minecraft.client.sounds.SoundManager();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public net.minecraft.client.multiplayer.ClientPacketListener m_91403_() {
        // This makes a new listener on each call, while vanilla returns the one connection its
        // player holds, so identity checks across calls fail here.
        return serverPlayer == null ? null : new net.minecraft.client.multiplayer.ClientPacketListener(serverPlayer);
    }

    public net.minecraft.client.sounds.SoundManager m_91106_() {
        return soundManager;
    }

    public net.minecraft.client.model.geom.EntityModelSet m_167973_() {
        return entityModels;
    }

    public net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    public net.minecraft.client.renderer.entity.ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public net.minecraft.client.renderer.entity.EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    /** The stand-in never pauses. */
    public boolean m_91104_() {
        return false;
    }

    /** Frames are drawn on tick boundaries here, so the partial tick is 0. */
    public float m_91296_() {
        return 0.0F;
    }

    public ServerPlayer serverPlayer() {
        return serverPlayer;
    }

    /** Joins the integrated server as the given player. */
    public void connect(ServerPlayer player) {
        this.serverPlayer = player;
        follow();
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(f_91074_));
    }

    public void disconnect() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(f_91074_));
        serverPlayer = null;
        soundManager.stopAll();
        f_91073_ = null;
        f_91074_ = null;
    }

    private void follow() {
        if (serverPlayer == null)
            return;
        if (f_91073_ == null || f_91073_.shared() != serverPlayer.m_9236_().shared()) {
            // The old player goes with the level it was in.
            if (f_91074_ != null)
                f_91074_.m_146870_();
            f_91073_ = new ClientLevel(serverPlayer.m_9236_().m_46472_(), serverPlayer.m_9236_().shared());
            f_91074_ = new LocalPlayer(f_91073_, serverPlayer.getScoreboardName());
            f_91074_.m_20084_(serverPlayer.m_20148_());
            f_91073_.entities().add(f_91074_);
        }
        f_91074_.follow(serverPlayer);
    }

    /** One client tick. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        follow();
        if (f_91073_ != null)
            f_91073_.follow(serverPlayer.m_9236_());
        if (f_91074_ != null) {
            // Only aiStep and the cooldown tick run on the player here; vanilla ticks the player
            // through the level's entity ticking, whose full tick covers both.
            f_91074_.m_8107_();
            f_91074_.m_36335_().tick();
        }
        f_91061_.m_107388_();
        f_91065_.tick();
        soundManager.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
