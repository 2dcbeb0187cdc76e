// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client's view of a level: it shares the server level's blocks, biomes and time; its particles go to the client's particle engine; its time of day, chunks and sky effects.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ClientChunkCache chunks = new ClientChunkCache();

    public ClientLevel(ResourceKey<Level> dimension, Shared shared) {
        super(dimension, shared, true);
    }

    /** The sun's place in its cycle (0.5 at midnight), from the day time, as a dimension without fixed time has it. */
    public float m_46942_(float partialTick) {
        double t = shared.dayTime / 24000.0D - 0.25D;
        double d = t - Math.floor(t);
        double e = 0.5D - Math.cos(d * Math.PI) / 2.0D;
        return (float) (d * 2.0D + e) / 3.0F;
    }

    public ClientChunkCache m_7726_() {
        return chunks;
    }

    /** The special effects its dimension type names, or null when none is registered. */
    public net.minecraft.client.renderer.DimensionSpecialEffects effects() {
        return net.minecraft.client.renderer.DimensionSpecialEffects.forType(shared.effects);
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
