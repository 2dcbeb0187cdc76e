// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client's view of a level: it shares the server level's blocks, biomes and time; its particles go to the client's particle engine.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, Shared shared) {
        super(dimension, shared, true);
    }

    @Override
    public void m_7106_(net.minecraft.core.particles.ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        net.minecraft.client.Minecraft.m_91087_().f_91061_.m_107370_(options, this, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    @Override
    public java.util.List<net.minecraft.client.player.AbstractClientPlayer> m_6907_() {
        java.util.List<net.minecraft.client.player.AbstractClientPlayer> out = new java.util.ArrayList<>();
        for (net.minecraft.world.entity.Entity e : entities)
            if (e instanceof net.minecraft.client.player.AbstractClientPlayer p && !p.m_213877_())
                out.add(p);
        return out;
    }
}
