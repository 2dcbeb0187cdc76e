// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: natural spawning is not rebuilt; a run places one natural spawn as the game would finish it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.ForgeEventFactory;

public final class NaturalSpawner {
    private NaturalSpawner() {
    }

    /**
     * Creates the mob, posts FinalizeSpawn for the reason and adds it unless the spawn was cancelled.
     * A CHUNK_GENERATION mob stays in its generated chunk: it is returned unadded, and joins the
     * level when that chunk loads (ServerLevel.loadEntity of its saved tag).
     */
    public static <T extends Mob> T spawn(ServerLevel level, EntityType<T> type, BlockPos pos, MobSpawnType reason) {
        T mob = type.m_20615_(level);
        mob.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, level.m_213780_().m_188501_() * 360.0F, 0.0F);
        ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(pos), reason, null, null);
        if (reason == MobSpawnType.CHUNK_GENERATION)
            return mob.isSpawnCancelled() ? null : mob;
        if (mob.isSpawnCancelled() || !level.m_7967_(mob))
            return null;
        return mob;
    }
}
