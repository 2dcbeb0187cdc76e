// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client's view of a level: it shares the server level's blocks, biomes and time; it keeps a copy of each other entity of the server level (made as the spawn packet makes it, a projectile with its owner; position, rotation, motion, custom name, silent and no-gravity flags, health and data values follow the server's each client tick, then the copy ticks on the client); its particles go to the client's particle engine; its time of day, chunks and sky effects.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ClientChunkCache chunks = new ClientChunkCache();

    public ClientLevel(ResourceKey<Level> dimension, Shared shared) {
        super(dimension, shared, true);
    }

    private final java.util.Map<net.minecraft.world.entity.Entity, net.minecraft.world.entity.Entity> copies = new java.util.IdentityHashMap<>();

    /** What the server sends of its entities each tick (spawns, moves, data values, removals), then the client tick of each copy. */
    public void follow(Level server) {
        for (net.minecraft.world.entity.Entity e : server.entities())
            if (!(e instanceof net.minecraft.world.entity.player.Player) && !e.m_213877_() && !copies.containsKey(e)) {
                net.minecraft.world.entity.Entity copy = e.m_6095_().customClientSpawn(new net.minecraftforge.network.PlayMessages.SpawnEntity(), this);
                copy.m_20234_(e.m_19879_());
                copy.m_20084_(e.m_20148_());
                copy.m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
                // A projectile's spawn packet carries its owner, as the client knows it.
                if (e instanceof net.minecraft.world.entity.projectile.Projectile shot && shot.m_19749_() != null && copy instanceof net.minecraft.world.entity.projectile.Projectile shotCopy)
                    shotCopy.m_5602_(shot.m_19749_() == net.minecraft.client.Minecraft.m_91087_().serverPlayer() ? net.minecraft.client.Minecraft.m_91087_().f_91074_ : copies.get(shot.m_19749_()));
                java.util.List<net.minecraft.network.syncher.SynchedEntityData.DataValue<?>> values = e.m_20088_().m_252804_();
                if (values != null)
                    copy.m_20088_().m_135356_(values);
                copies.put(e, copy);
                entities.add(copy);
            }
        copies.entrySet().removeIf(entry -> {
            net.minecraft.world.entity.Entity e = entry.getKey(), copy = entry.getValue();
            if (e.m_213877_() || e.m_9236_() != server) {
                copy.m_146870_();
                entities.remove(copy);
                return true;
            }
            java.util.List<net.minecraft.network.syncher.SynchedEntityData.DataValue<?>> dirty = e.m_20088_().m_135378_();
            if (dirty != null)
                copy.m_20088_().m_135356_(dirty);
            copy.f_19854_ = copy.m_20185_();
            copy.f_19855_ = copy.m_20186_();
            copy.f_19856_ = copy.m_20189_();
            copy.m_6034_(e.m_20185_(), e.m_20186_(), e.m_20189_());
            copy.m_146922_(e.m_146908_());
            copy.m_146926_(e.m_146909_());
            copy.m_20256_(e.m_20184_());
            // Synced name and flags of the entity itself.
            copy.m_6593_(e.m_7770_());
            copy.m_20225_(e.m_20067_());
            copy.m_20242_(e.m_20068_());
            if (e instanceof net.minecraft.world.entity.LivingEntity living && copy instanceof net.minecraft.world.entity.LivingEntity mirror) {
                mirror.m_21153_(living.m_21223_());
                mirror.f_20883_ = living.f_20883_;
                mirror.f_20885_ = living.f_20885_;
                mirror.f_20911_ = living.f_20911_;
            }
            copy.m_8119_();
            return false;
        });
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
