// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a level: block states and block entities in maps (place/remove hooks run on the server; heights read from it; no light, no fluids), rays through its blocks, blocks broken (no drops), scheduled block ticks, biome areas, time, entities in a list, recorded sounds and particles (a client level hands its particles to the particle engine; block and entity events show nothing).
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));

    /** The world data a server level and the client's view of it share. */
    public static final class Shared {
        public final Map<BlockPos, BlockState> blocks = new HashMap<>();
        public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
        final Holder<Biome> defaultBiome;
        public final List<Map.Entry<AABB, Holder<Biome>>> biomeAreas = new ArrayList<>();
        public long gameTime;
        public long dayTime;
        /** The special effects (sky) its dimension type names. */
        public ResourceLocation effects = new ResourceLocation("overworld");

        public Shared(Holder<Biome> defaultBiome) {
            this.defaultBiome = defaultBiome;
        }
    }

    /** A sound played in this level, kept so a run can read it. */
    public record PlayedSound(Entity source, Vec3 position, SoundEvent sound, SoundSource category, float volume, float pitch) {
    }

    /** Particles spawned in this level (count 0: the deltas are one particle's motion). */
    public record SpawnedParticle(net.minecraft.core.particles.ParticleOptions type, Vec3 position, int count, Vec3 delta, double speed) {
    }

    public final boolean f_46443_;
    protected final Shared shared;
    private final ResourceKey<Level> dimension;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final List<SpawnedParticle> particles = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final Map<Map.Entry<BlockPos, Block>, Long> blockTicks = new LinkedHashMap<>();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();

    protected Level(ResourceKey<Level> dimension, Shared shared, boolean clientSide) {
        this.dimension = dimension;
        this.shared = shared;
        this.f_46443_ = clientSide;
    }

    public Shared shared() {
        return shared;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    // ---- time
    public long m_46467_() {
        return shared.gameTime;
    }

    public long m_46468_() {
        return shared.dayTime;
    }

    public boolean m_46461_() {
        long t = shared.dayTime % 24000L;
        return t < 12542L || t > 23460L;
    }

    public boolean m_46462_() {
        return !m_46461_();
    }

    // ---- blocks
    @Override
    public BlockState m_8055_(BlockPos pos) {
        return shared.blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** Sets a state; on the server the old block's remove hook and the new one's place hook run, then its block entity is made or updated. */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state)
            return false;
        if (state.m_60795_())
            shared.blocks.remove(pos);
        else
            shared.blocks.put(pos, state);
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
            state.m_60734_().m_6807_(state, this, pos, old, false);
        }
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = shared.blockEntities.get(pos);
            if (blockEntity == null && (blockEntity = entityBlock.m_142194_(pos, state)) != null) {
                blockEntity.m_142339_(this);
                shared.blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return shared.blockEntities.get(pos);
    }

    public void m_46747_(BlockPos pos) {
        shared.blockEntities.remove(pos);
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /** Runs the block's scheduled tick after the delay, if the block is still there then; one per position and block. */
    public void m_186460_(BlockPos pos, Block block, int delay) {
        blockTicks.putIfAbsent(Map.entry(pos.m_7949_(), block), shared.gameTime + delay);
    }

    /** Clients are told of a changed block (they share the blocks here). */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** Comparators next to the block read it again (comparators are not rebuilt). */
    public void m_46717_(BlockPos pos, Block block) {
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_46961_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** Breaks the block (no drops: loot tables are not rebuilt). */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        return !m_8055_(pos).m_60795_() && m_46961_(pos, false);
    }

    /** Effects (sounds, particles) for the clients; the stand-in shows nothing. */
    public void m_46796_(int event, BlockPos pos, int data) {
    }

    /** An entity event for the clients (hearts, smoke, ...); the stand-in shows nothing. */
    public void m_7605_(Entity entity, byte event) {
    }

    /** A living, non-spectator player within the distance (any distance when it is negative). */
    public boolean m_45914_(double x, double y, double z, double distance) {
        for (Player player : m_6907_())
            if (player.m_6084_() && !player.m_5833_() && (distance < 0.0D || player.m_20275_(x, y, z) < distance * distance))
                return true;
        return false;
    }

    @Override
    public boolean m_45527_(BlockPos pos) {
        for (Map.Entry<BlockPos, BlockState> e : shared.blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() >= pos.m_123342_())
                return false;
        }
        return true;
    }

    /** One above the highest block of the column, or the bottom of the world (-64) when it is empty. */
    @Override
    public int m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z) {
        int top = -64;
        for (BlockPos p : shared.blocks.keySet())
            if (p.m_123341_() == x && p.m_123343_() == z && p.m_123342_() + 1 > top)
                top = p.m_123342_() + 1;
        return top;
    }

    public BlockPos m_5452_(net.minecraft.world.level.levelgen.Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    /** No block gives light; the sky lights what sees it. */
    public int m_45517_(LightLayer layer, BlockPos pos) {
        return layer == LightLayer.SKY && m_45527_(pos) ? 15 : 0;
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return FluidState.EMPTY;
    }

    @Override
    public net.minecraft.world.Difficulty m_46791_() {
        return net.minecraft.world.Difficulty.NORMAL;
    }

    /** Walks the blocks the ray passes, nearest first; the first block with a collider stops it. */
    public net.minecraft.world.phys.BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_(), to = context.m_45693_(), d = to.m_82546_(from);
        int x = net.minecraft.util.Mth.m_14107_(from.f_82479_), y = net.minecraft.util.Mth.m_14107_(from.f_82480_), z = net.minecraft.util.Mth.m_14107_(from.f_82481_);
        int endX = net.minecraft.util.Mth.m_14107_(to.f_82479_), endY = net.minecraft.util.Mth.m_14107_(to.f_82480_), endZ = net.minecraft.util.Mth.m_14107_(to.f_82481_);
        int sx = (int) Math.signum(d.f_82479_), sy = (int) Math.signum(d.f_82480_), sz = (int) Math.signum(d.f_82481_);
        double tx = boundary(from.f_82479_, d.f_82479_, x), ty = boundary(from.f_82480_, d.f_82480_, y), tz = boundary(from.f_82481_, d.f_82481_, z);
        for (int steps = 0; steps < 4096; steps++) {
            BlockPos pos = new BlockPos(x, y, z);
            if (!m_8055_(pos).m_60812_(this, pos).m_83281_()) {
                AABB box = new AABB(pos);
                java.util.Optional<Vec3> hit = box.m_82371_(from, to);
                if (hit.isPresent())
                    return new net.minecraft.world.phys.BlockHitResult(hit.get(), face(box, hit.get()), pos, false);
            }
            if (x == endX && y == endY && z == endZ)
                break;
            if (tx <= ty && tx <= tz) {
                x += sx;
                tx += Math.abs(1.0D / d.f_82479_);
            } else if (ty <= tz) {
                y += sy;
                ty += Math.abs(1.0D / d.f_82480_);
            } else {
                z += sz;
                tz += Math.abs(1.0D / d.f_82481_);
            }
        }
        return net.minecraft.world.phys.BlockHitResult.m_82426_(to, nearest(d), BlockPos.m_274446_(to));
    }

    // The part of the ray (0..1) at which it first crosses the next block boundary on one axis.
    private static double boundary(double start, double delta, int block) {
        if (delta == 0.0D)
            return Double.POSITIVE_INFINITY;
        return ((delta > 0 ? block + 1 : block) - start) / delta;
    }

    private static net.minecraft.core.Direction nearest(Vec3 d) {
        double ax = Math.abs(d.f_82479_), ay = Math.abs(d.f_82480_), az = Math.abs(d.f_82481_);
        if (ax >= ay && ax >= az)
            return d.f_82479_ > 0 ? net.minecraft.core.Direction.EAST : net.minecraft.core.Direction.WEST;
        if (ay >= az)
            return d.f_82480_ > 0 ? net.minecraft.core.Direction.UP : net.minecraft.core.Direction.DOWN;
        return d.f_82481_ > 0 ? net.minecraft.core.Direction.SOUTH : net.minecraft.core.Direction.NORTH;
    }

    private static net.minecraft.core.Direction face(AABB box, Vec3 p) {
        double e = 1.0E-7D;
        if (Math.abs(p.f_82479_ - box.f_82288_) < e) return net.minecraft.core.Direction.WEST;
        if (Math.abs(p.f_82479_ - box.f_82291_) < e) return net.minecraft.core.Direction.EAST;
        if (Math.abs(p.f_82480_ - box.f_82289_) < e) return net.minecraft.core.Direction.DOWN;
        if (Math.abs(p.f_82480_ - box.f_82292_) < e) return net.minecraft.core.Direction.UP;
        return Math.abs(p.f_82481_ - box.f_82290_) < e ? net.minecraft.core.Direction.NORTH : net.minecraft.core.Direction.SOUTH;
    }

    /** No block with a collider overlaps the box. */
    public boolean m_45756_(Entity entity, AABB box) {
        for (int x = net.minecraft.util.Mth.m_14107_(box.f_82288_); x < Math.ceil(box.f_82291_); x++)
            for (int y = net.minecraft.util.Mth.m_14107_(box.f_82289_); y < Math.ceil(box.f_82292_); y++)
                for (int z = net.minecraft.util.Mth.m_14107_(box.f_82290_); z < Math.ceil(box.f_82293_); z++)
                    if (!m_8055_(new BlockPos(x, y, z)).m_60812_(this, new BlockPos(x, y, z)).m_83281_())
                        return false;
        return true;
    }

    public net.minecraft.core.RegistryAccess m_9598_() {
        return net.minecraft.core.RegistryAccess.INSTANCE;
    }

    // ---- biomes
    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        for (int i = shared.biomeAreas.size() - 1; i >= 0; i--) {
            Map.Entry<AABB, Holder<Biome>> area = shared.biomeAreas.get(i);
            if (area.getKey().m_82393_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D))
                return area.getValue();
        }
        return shared.defaultBiome;
    }

    /** Sets the biome of the blocks from one corner to the other (both included). */
    public void setBiome(BlockPos from, BlockPos to, ResourceKey<Biome> biome) {
        Holder<Biome> holder = net.minecraftforge.registries.RegistryManager.get(Registries.f_256952_).m_246971_(biome);
        shared.biomeAreas.add(Map.entry(new AABB(Math.min(from.m_123341_(), to.m_123341_()), Math.min(from.m_123342_(), to.m_123342_()), Math.min(from.m_123343_(), to.m_123343_()),
                Math.max(from.m_123341_(), to.m_123341_()) + 1, Math.max(from.m_123342_(), to.m_123342_()) + 1, Math.max(from.m_123343_(), to.m_123343_()) + 1), holder));
    }

    // ---- entities
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false)))
            return false;
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities)
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(e))
                out.add(e);
        return out;
    }

    public List<Entity> m_45933_(Entity except, AABB box) {
        return m_6249_(except, box, e -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e)))
                out.add(type.cast(e));
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    public Player m_46003_(UUID uuid) {
        for (Player p : m_6907_())
            if (p.m_20148_().equals(uuid))
                return p;
        return null;
    }

    public List<Entity> entities() {
        return entities;
    }

    @Override
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities)
            if (e instanceof Player p && !p.m_213877_())
                out.add(p);
        return out;
    }

    // ---- sound
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        sounds.add(new PlayedSound(except, Vec3.m_82512_(pos), sound, category, volume, pitch));
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
        sounds.add(new PlayedSound(except, new Vec3(x, y, z), sound, category, volume, pitch));
    }

    public void recordSound(Entity source, Vec3 position, SoundEvent sound, float volume, float pitch) {
        sounds.add(new PlayedSound(source, position, sound, SoundSource.NEUTRAL, volume, pitch));
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch, boolean distanceDelay) {
        sounds.add(new PlayedSound(null, new Vec3(x, y, z), sound, category, volume, pitch));
    }

    public List<PlayedSound> playedSounds() {
        return sounds;
    }

    // ---- particles
    public void m_7106_(net.minecraft.core.particles.ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new SpawnedParticle(type, new Vec3(x, y, z), 0, new Vec3(dx, dy, dz), 1.0D));
    }

    public List<SpawnedParticle> spawnedParticles() {
        return particles;
    }

    @Override
    public MinecraftServer m_7654_() {
        return null;
    }
}
