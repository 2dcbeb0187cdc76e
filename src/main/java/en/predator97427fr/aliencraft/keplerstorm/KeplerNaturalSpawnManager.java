/*
 * Caps naturally spawned MONSTER and CREATURE mobs in the Kepler level at 200 loaded entities and
 * expires naturally spawned mobs when a new storm begins. The spawn hook tags each accepted
 * natural or chunk-generation mob in its persistent data with a spawn flag and time, plus either a
 * pending mark (chunk generation) or the current storm generation number. The end-of-tick hook
 * compares the storm start in KeplerStormData with SpawnControlData; on each new start it bumps
 * the generation and discards tracked mobs that no player is near. The join hook then settles
 * pending chunk-generated mobs and drops mobs reloaded from an older generation.
 */
package en.predator97427fr.aliencraft.keplerstorm;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler")
public final class KeplerNaturalSpawnManager {
    /**
     * Counted over every loaded MONSTER or CREATURE entity, whether or not it carries the natural
     * spawn tag, so mobs from spawners or commands also use up room.
     */
    private static final int COMBINED_NATURAL_SPAWN_CAP = 200;
    private static final String NATURAL_SPAWN_TAG = "AliencraftKeplerNaturalSpawn";
    private static final String STORM_GENERATION_TAG = "AliencraftKeplerStormGeneration";
    private static final String CHUNK_GENERATION_PENDING_TAG =
            "AliencraftKeplerChunkGenerationPending";
    private static final String NATURAL_SPAWN_TIME_TAG =
            "AliencraftKeplerNaturalSpawnTime";

    private KeplerNaturalSpawnManager() {
    }

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("keplerspawncap")
                .requires(source -> source.m_6761_(2))
                .executes(context -> reportCap(context.getSource())));
    }

    /**
     * Returns the counted entities as the command result, or 0 outside the Kepler level.
     */
    private static int reportCap(CommandSourceStack source) {
        ServerLevel level = source.m_81372_();
        if (!level.m_46472_().equals(KeplerStormServerHandler.KEPLER_LEVEL)) {
            source.m_81352_(Component.m_237113_(
                    "Cette commande doit etre utilisee dans Kepler 22b."));
            return 0;
        }
        int cappedEntities = countCappedEntities(level);
        int trackedNaturalSpawns = countTrackedNaturalSpawns(level);
        source.m_288197_(() -> Component.m_237113_(
                "Cap Kepler: " + cappedEntities + " / "
                        + COMBINED_NATURAL_SPAWN_CAP
                        + " MONSTER + CREATURE charges, dont "
                        + trackedNaturalSpawns + " generes naturellement."), false);
        return cappedEntities;
    }

    /**
     * Runs last and also receives cancelled events, but the check below returns on a cancelled
     * spawn, so a mob another handler rejected is never tagged.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void onNaturalSpawn(MobSpawnEvent.FinalizeSpawn event) {
        MobSpawnType spawnType = event.getSpawnType();
        if (!isNaturalGeneration(spawnType) || event.isSpawnCancelled() || event.getLevel() == null
                || event.getLevel().m_6018_() == null
                || !event.getLevel().m_6018_().m_46472_().equals(
                KeplerStormServerHandler.KEPLER_LEVEL)
                || !usesCombinedCap(event.getEntity())) {
            return;
        }
        ServerLevel level = event.getLevel().m_6018_();
        // Only NATURAL spawns are capped here; chunk-generation mobs are marked pending and
        // checked against the cap later, when they join the level.
        if (spawnType == MobSpawnType.NATURAL
                && countCappedEntities(level) >= COMBINED_NATURAL_SPAWN_CAP) {
            event.setSpawnCancelled(true);
            return;
        }
        net.minecraft.nbt.CompoundTag persistentData =
                event.getEntity().getPersistentData();
        persistentData.m_128379_(NATURAL_SPAWN_TAG, true);
        // The spawn time lets the join hook tell whether a chunk-generated mob was made before or
        // after the last storm start it handled.
        persistentData.m_128356_(NATURAL_SPAWN_TIME_TAG, level.m_46467_());
        if (spawnType == MobSpawnType.CHUNK_GENERATION) {
            persistentData.m_128379_(CHUNK_GENERATION_PENDING_TAG, true);
        } else {
            // Stamping the current generation lets the join hook drop this mob if it is reloaded
            // after a later storm has raised the generation.
            persistentData.m_128356_(STORM_GENERATION_TAG,
                    SpawnControlData.get(level).getStormGeneration());
        }
    }

    private static boolean isNaturalGeneration(MobSpawnType spawnType) {
        return spawnType == MobSpawnType.NATURAL
                || spawnType == MobSpawnType.CHUNK_GENERATION;
    }

    /**
     * Acts only at the end of a Kepler tick while a storm is active; beginStorm returns true once
     * per distinct storm start, so the purge runs once per storm.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onKeplerLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END
                || !(event.level instanceof ServerLevel level)
                || !level.m_46472_().equals(KeplerStormServerHandler.KEPLER_LEVEL)) {
            return;
        }
        KeplerStormData stormData = KeplerStormData.get(level);
        if (!stormData.isActive() || stormData.getStormStart() < 0L) {
            return;
        }
        SpawnControlData spawnData = SpawnControlData.get(level);
        if (!spawnData.beginStorm(stormData.getStormStart())) {
            return;
        }
        // On a new storm, tracked natural spawns that no player can see are discarded;
        // the visible ones are moved to the new storm generation.
        purgeNaturalSpawnsOutsidePlayerView(level, spawnData.getStormGeneration());
    }

    /**
     * Runs first so that a rejected mob is cancelled before later handlers see it join.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityLoaded(EntityJoinLevelEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)
                || !level.m_46472_().equals(KeplerStormServerHandler.KEPLER_LEVEL)
                || !(event.getEntity() instanceof Mob mob)
                || !usesCombinedCap(mob) || !isTrackedNaturalSpawn(mob)) {
            return;
        }
        net.minecraft.nbt.CompoundTag persistentData = mob.getPersistentData();
        SpawnControlData spawnData = SpawnControlData.get(level);
        if (persistentData.m_128471_(CHUNK_GENERATION_PENDING_TAG)) {
            long spawnTime = persistentData.m_128454_(NATURAL_SPAWN_TIME_TAG);
            // Example: with the last handled storm starting at tick 48000, a mob generated at
            // 47000 is rejected, while one generated at 48500 is kept if the cap allows; before
            // any storm is handled the value is -1, so every spawn time passes.
            boolean generatedForCurrentStorm =
                    spawnTime >= spawnData.getLastHandledStormStart();
            // Chunk-generated mobs from before the last handled storm, or beyond the cap, are rejected.
            if (!generatedForCurrentStorm
                    || countCappedEntities(level) >= COMBINED_NATURAL_SPAWN_CAP) {
                rejectEntityJoin(event, mob);
            } else {
                // Once accepted, the mob loses its pending mark and takes the current generation,
                // so later loads go through the generation check below.
                persistentData.m_128473_(CHUNK_GENERATION_PENDING_TAG);
                persistentData.m_128356_(STORM_GENERATION_TAG,
                        spawnData.getStormGeneration());
            }
            return;
        }
        long entityGeneration = persistentData.m_128454_(STORM_GENERATION_TAG);
        // Only entities loaded from disk are checked; for example a mob stamped with generation 3
        // is rejected when it reloads after a storm has raised the generation to 4.
        if (event.loadedFromDisk()
                && entityGeneration < spawnData.getStormGeneration()) {
            rejectEntityJoin(event, mob);
        }
    }

    /**
     * The mob is removed as well as the event being cancelled.
     */
    private static void rejectEntityJoin(EntityJoinLevelEvent event, Mob mob) {
        mob.m_146870_();
        event.setCanceled(true);
    }

    private static int countCappedEntities(ServerLevel level) {
        int count = 0;
        for (Entity entity : level.m_8583_()) {
            if (!entity.m_213877_() && usesCombinedCap(entity)) {
                count++;
            }
        }
        return count;
    }

    private static int countTrackedNaturalSpawns(ServerLevel level) {
        int count = 0;
        for (Entity entity : level.m_8583_()) {
            if (!entity.m_213877_() && usesCombinedCap(entity)
                    && isTrackedNaturalSpawn(entity)) {
                count++;
            }
        }
        return count;
    }

    private static void purgeNaturalSpawnsOutsidePlayerView(
            ServerLevel level, long stormGeneration) {
        // The distance is never below 2 chunks, whatever the server setting.
        int viewDistance = Math.max(2,
                level.m_7654_().m_6846_().m_11312_());
        // Mobs are gathered first and removed afterwards, so no mob is removed while the level's
        // entities are still being walked.
        List<Mob> naturalSpawns = new ArrayList<>();
        for (Entity entity : level.m_8583_()) {
            if (entity instanceof Mob mob && !mob.m_213877_()
                    && usesCombinedCap(mob) && isTrackedNaturalSpawn(mob)) {
                naturalSpawns.add(mob);
            }
        }
        for (Mob mob : naturalSpawns) {
            if (isOutsideEveryPlayerView(level, mob, viewDistance)) {
                // Visible mobs survive and are restamped with the new generation so a later reload
                // does not drop them.
                mob.m_146870_();
            } else {
                mob.getPersistentData().m_128356_(STORM_GENERATION_TAG,
                        stormGeneration);
            }
        }
    }

    /**
     * Uses the larger of the X and Z chunk gaps: a mob in chunk (5,3) and a player in chunk
     * (12,-4) are 7 chunks apart, inside a view distance of 10. With no living players it returns
     * true, so every tracked mob is purged.
     */
    private static boolean isOutsideEveryPlayerView(
            ServerLevel level, Mob mob, int viewDistance) {
        ChunkPos mobChunk = mob.m_146902_();
        for (ServerPlayer player : level.m_6907_()) {
            if (player.m_213877_()) {
                continue;
            }
            ChunkPos playerChunk = player.m_146902_();
            int chunkDistanceX = Math.abs(mobChunk.f_45578_ - playerChunk.f_45578_);
            int chunkDistanceZ = Math.abs(mobChunk.f_45579_ - playerChunk.f_45579_);
            if (Math.max(chunkDistanceX, chunkDistanceZ) <= viewDistance) {
                return false;
            }
        }
        return true;
    }

    private static boolean isTrackedNaturalSpawn(Entity entity) {
        return entity.getPersistentData().m_128471_(NATURAL_SPAWN_TAG);
    }

    private static boolean usesCombinedCap(Entity entity) {
        MobCategory category = entity.m_6095_().m_20674_();
        return category == MobCategory.CREATURE || category == MobCategory.MONSTER;
    }

    /**
     * Persists, per level, the storm generation counter and the start tick of the last storm
     * handled, so the purge is not repeated after a restart.
     */
    private static final class SpawnControlData extends SavedData {
        private static final String DATA_NAME =
                "aliencraft_kepler_natural_spawn_control";
        private long stormGeneration;
        /**
         * -1 means no storm has been handled yet.
         */
        private long lastHandledStormStart = -1L;

        private static SpawnControlData get(ServerLevel level) {
            return level.m_8895_().m_164861_(SpawnControlData::load,
                    SpawnControlData::new, DATA_NAME);
        }

        private static SpawnControlData load(CompoundTag tag) {
            SpawnControlData data = new SpawnControlData();
            data.stormGeneration = tag.m_128454_("StormGeneration");
            data.lastHandledStormStart =
                    tag.m_128441_("LastHandledStormStart")
                            ? tag.m_128454_("LastHandledStormStart")
                            : -1L;
            return data;
        }

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            tag.m_128356_("StormGeneration", this.stormGeneration);
            tag.m_128356_("LastHandledStormStart", this.lastHandledStormStart);
            return tag;
        }

        /**
         * Returns false when this start was already handled; otherwise records it, raises the
         * generation by one and marks the data to be saved.
         */
        private boolean beginStorm(long stormStart) {
            if (this.lastHandledStormStart == stormStart) {
                return false;
            }
            this.lastHandledStormStart = stormStart;
            this.stormGeneration++;
            this.m_77762_();
            return true;
        }

        private long getStormGeneration() {
            return this.stormGeneration;
        }

        private long getLastHandledStormStart() {
            return this.lastHandledStormStart;
        }
    }
}
