/*
 * Spawns waves of up to five Xenoscorpion surface entities around a player standing in the
 * kepler_desert biome. The Forge player tick handler runs its checks once every 20 ticks.
 * triggerCooldown writes positions into a static map that the tick handler reads: any entry under
 * 140 ticks old and within 15 blocks of the player blocks the wave. Spawn points are spread on a
 * ring around the player and snapped to the surface. Each spawned entity is tagged with the player
 * through setTargetPlayer, so later checks count it toward that player's cap.
 */
package en.predator97427fr.aliencraft.world;

import en.predator97427fr.aliencraft.entity.XenoscorpionSurfaceEntity;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class KeplerDesertWaveManager {

    private static final ResourceKey<Biome> KEPLER_DESERT = ResourceKey.m_135785_(
            Registries.f_256952_, new ResourceLocation("aliencraft_kepler", "kepler_desert"));

    /**
     * Maps a position to the tick it was recorded at. The map is static and shared by every player
     * and level, and stale entries are pruned only inside onPlayerTick.
     */
    private static final Map<BlockPos, Long> FIRE_COOLDOWNS = new HashMap<>();

    private static final Set<String> ALLOWED_SPAWN_BLOCKS = Set.of(
            "aliencraft_kepler:kepler_sand",
            "aliencraft_kepler:kepler_sandstone",
            "aliencraft_kepler:kepler_calcified_sand",
            "aliencraft_kepler:desert_schist"
    );

    /**
     * Stores the position from m_7949_ with the current tick, and nothing is stored when m_5776_
     * is true. Recording the same position again overwrites its earlier tick, which restarts its
     * cooldown.
     */
    public static void triggerCooldown(Level level, BlockPos pos) {
        if (!level.m_5776_()) {
            FIRE_COOLDOWNS.put(pos.m_7949_(), level.m_46467_());
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;

        // Strictly enforce Survival and Adventure modes
        GameType gameType = player.f_8941_.m_9290_();
        if (gameType != GameType.SURVIVAL && gameType != GameType.ADVENTURE) return;
        // Only ticks whose count is a multiple of 20 get past this point, so each player is
        // checked once per 20 ticks.
        if (player.f_19797_ % 20 != 0) return;
        
        ServerLevel level = player.m_284548_();
        BlockPos playerPos = player.m_20183_();
        
        if (!level.m_204166_(playerPos).m_203565_(KEPLER_DESERT)) return;
        if (!level.m_46462_()) return; // Waves only happen at night

        if (level.m_45517_(LightLayer.BLOCK, playerPos) > 5) return;

        long currentTick = level.m_46467_();
        // Entries older than 140 ticks are dropped: one recorded at tick 1000 is kept through tick
        // 1140 and removed at tick 1141.
        FIRE_COOLDOWNS.entrySet().removeIf(entry -> currentTick - entry.getValue() > 140);

        for (BlockPos firePos : FIRE_COOLDOWNS.keySet()) {
            // A single live cooldown passing the 15.0 distance test cancels the whole wave for
            // this check.
            if (firePos.m_123314_(playerPos, 15.0)) return;
        }

        // Count the wave entities already targeting this player nearby
        AABB searchArea = player.m_20191_().m_82400_(64.0);
        List<XenoscorpionSurfaceEntity> activeEntities = level.m_6443_(
                XenoscorpionSurfaceEntity.class, 
                searchArea, 
                e -> player.m_20148_().equals(e.getTargetPlayer()) && !e.isFromSpawnEgg()
        );

        int aliveCount = activeEntities.size();
        // Only entities targeting this player and not from a spawn egg count, so other players'
        // waves never fill this player's cap.
        if (aliveCount >= 5) return;

        // Only the gap is filled: with 2 alive, toSpawn is 3, and the points sit about 120 degrees
        // apart around a random baseAngle. aliveCount is below 5 here, so toSpawn is never zero.
        int toSpawn = 5 - aliveCount;
        double baseAngle = level.f_46441_.m_188500_() * Math.PI * 2;
        double angleStep = (Math.PI * 2) / toSpawn;

        for (int i = 0; i < toSpawn; i++) {
            double angle = baseAngle + (i * angleStep) + ((level.f_46441_.m_188500_() * 0.4) - 0.2);
            double distance = 5.0 + (level.f_46441_.m_188500_() * 3.0);
            
            int spawnX = Mth.m_14107_(playerPos.m_123341_() + Math.cos(angle) * distance);
            int spawnZ = Mth.m_14107_(playerPos.m_123343_() + Math.sin(angle) * distance);
            
            // Only X and Z come from the ring. The Y is replaced by the WORLD_SURFACE heightmap
            // height at that column.
            BlockPos spawnPos = level.m_5452_(Heightmap.Types.WORLD_SURFACE, new BlockPos(spawnX, playerPos.m_123342_(), spawnZ));

            // A point that fails these checks is skipped, not retried, so a wave can spawn fewer
            // than toSpawn entities.
            if (level.m_45527_(spawnPos) && !level.m_8055_(spawnPos).m_60828_(level, spawnPos) && level.m_8055_(spawnPos.m_7494_()).m_60795_()) {
                BlockState groundState = level.m_8055_(spawnPos.m_7495_());
                ResourceLocation blockLoc = ForgeRegistries.BLOCKS.getKey(groundState.m_60734_());
                
                // The block under the spawn point must be one of the four allowed ids. A block
                // with no registry key is skipped.
                if (blockLoc != null && ALLOWED_SPAWN_BLOCKS.contains(blockLoc.toString())) {
                    XenoscorpionSurfaceEntity entity = AliencraftKeplerModEntities.XENOSCORPION_SURFACE.get().m_20615_(level);
                    if (entity != null) {
                        entity.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_() + 0.1, spawnPos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
                        // The target is set before m_6518_ and m_7967_, so the entity already
                        // carries it when it enters the level.
                        entity.setTargetPlayer(player.m_20148_());
                        entity.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
                        level.m_7967_(entity);
                    }
                }
            }
        }
    }
}
