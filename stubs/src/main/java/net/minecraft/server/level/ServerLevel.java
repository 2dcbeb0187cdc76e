// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a server level: ticks its time, scheduled block ticks, block entity tickers and entities (passengers after their vehicle); saved data, sleeping, entity loading, the search for the nearest biome; it places no structures.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.SleepFinishedTimeEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Shared shared) {
        super(dimension, shared, false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    /** No structure is ever placed by the stand-in, so none is found. */
    public BlockPos m_215011_(net.minecraft.tags.TagKey<net.minecraft.world.level.levelgen.structure.Structure> structures, BlockPos pos, int radius, boolean skipKnown) {
        return null;
    }

    /**
     * Searches outward from the position, ring by ring, on a grid of the horizontal step, and at
     * each column the heights from the position's own outward by the vertical step; the first
     * biome that matches wins.
     */
    public com.mojang.datafixers.util.Pair<BlockPos, net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome>> m_215069_(java.util.function.Predicate<net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome>> filter, BlockPos origin, int radius, int horizontalStep, int verticalStep) {
        java.util.List<Integer> heights = new java.util.ArrayList<>(java.util.List.of(origin.m_123342_()));
        for (int d = verticalStep; origin.m_123342_() + d < 320 || origin.m_123342_() - d > -63; d += verticalStep) {
            if (origin.m_123342_() + d < 320)
                heights.add(origin.m_123342_() + d);
            if (origin.m_123342_() - d > -63)
                heights.add(origin.m_123342_() - d);
        }
        int rings = Math.floorDiv(radius, horizontalStep);
        for (int ring = 0; ring <= rings; ring++)
            for (int dx = -ring; dx <= ring; dx++)
                for (int dz = -ring; dz <= ring; dz += Math.abs(dx) == ring ? 1 : 2 * ring) {
                    for (int y : heights) {
                        BlockPos pos = new BlockPos(origin.m_123341_() + dx * horizontalStep, y, origin.m_123343_() + dz * horizontalStep);
                        net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> biome = m_204166_(pos);
                        if (filter.test(biome))
                            return com.mojang.datafixers.util.Pair.of(pos, biome);
                    }
                }
        return null;
    }

    /** Adds the entity unless one with its UUID is already here. */
    public boolean m_8860_(Entity entity) {
        if (m_8791_(entity.m_20148_()) != null)
            return false;
        m_7967_(entity);
        return true;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }

    /** Sends particles to the players (kept in the level's list). */
    public <T extends net.minecraft.core.particles.ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        spawnedParticles().add(new SpawnedParticle(type, new net.minecraft.world.phys.Vec3(x, y, z), count, new net.minecraft.world.phys.Vec3(dx, dy, dz), speed));
        return m_6907_().size();
    }

    public void m_8615_(long time) {
        shared.dayTime = time;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities)
            if (e instanceof ServerPlayer p && !p.m_213877_())
                out.add(p);
        return out;
    }

    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = m_8055_(blockEntity.m_58899_());
        @SuppressWarnings("unchecked")
        BlockEntityTicker<T> ticker = state.m_60734_() instanceof EntityBlock block ? block.m_142354_(this, state, (BlockEntityType<T>) blockEntity.m_58903_()) : null;
        if (ticker != null)
            ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
    }

    /** Tells watching clients an entity was hurt (the hurt animation). */
    public void m_269196_(Entity entity, DamageSource source) {
    }

    public Iterable<Entity> m_8583_() {
        return new ArrayList<>(entities);
    }

    public Entity m_8791_(UUID uuid) {
        for (Entity e : entities)
            if (e.m_20148_().equals(uuid) && !e.m_213877_())
                return e;
        return null;
    }

    public void m_47205_(Entity entity) {
        m_7967_(entity);
    }

    /** Adds an entity saved earlier (with its "id"), as a chunk does when it loads. */
    public Entity loadEntity(CompoundTag tag) {
        Entity entity = EntityType.m_20645_(tag, this, e -> e);
        if (entity == null || MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, true)))
            return null;
        entities.add(entity);
        return entity;
    }

    /** Adds a player that arrives in this level (login, respawn, travel). */
    public void addPlayer(ServerPlayer player) {
        player.setLevel(this);
        if (!MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(player, this, false)))
            entities.add(player);
    }

    public void removePlayer(ServerPlayer player) {
        entities.remove(player);
    }

    /** One level tick: time, sleeping, scheduled block ticks, block entity tickers, then every entity but players (the server ticks those). */
    public void tick() {
        shared.gameTime++;
        shared.dayTime++;
        List<ServerPlayer> players = m_6907_();
        if (!players.isEmpty() && players.stream().allMatch(p -> p.m_36317_())) {
            long next = shared.dayTime + 24000L;
            SleepFinishedTimeEvent event = new SleepFinishedTimeEvent(this, next - next % 24000L);
            MinecraftForge.EVENT_BUS.post(event);
            m_8615_(event.getNewTime());
            players.forEach(ServerPlayer::m_5796_);
        }
        List<Map.Entry<BlockPos, Block>> due = new ArrayList<>();
        blockTicks.forEach((tick, time) -> {
            if (time <= shared.gameTime)
                due.add(tick);
        });
        for (Map.Entry<BlockPos, Block> tick : due) {
            blockTicks.remove(tick);
            BlockState state = m_8055_(tick.getKey());
            if (state.m_60713_(tick.getValue()))
                state.m_60734_().m_213897_(state, this, tick.getKey(), m_213780_());
        }
        for (BlockEntity blockEntity : new ArrayList<>(shared.blockEntities.values()))
            tickBlockEntity(blockEntity);
        for (Entity entity : new ArrayList<>(entities)) {
            if (!(entity instanceof ServerPlayer) && !entity.m_213877_() && !entity.m_20159_()) {
                entity.m_8119_();
                // Its passengers ride along (players tick with the server, then are placed again).
                for (Entity passenger : entity.m_20197_())
                    if (passenger instanceof ServerPlayer)
                        entity.m_7332_(passenger);
                    else
                        passenger.rideTick();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }
}
