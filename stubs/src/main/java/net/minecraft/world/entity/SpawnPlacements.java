// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the spawn rules registered per entity type.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    public record Data(Type placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
    }

    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS, IN_LAVA }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }

    private SpawnPlacements() {
    }

    public static <T extends Mob> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        if (DATA.put(type, new Data(placement, heightmap, predicate)) != null)
            throw new IllegalStateException("Duplicate spawn placement " + type);
    }

    /** Whether the registered rule lets the type spawn there (true when it has none). */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        Data data = DATA.get(type);
        return data == null || ((SpawnPredicate<T>) data.predicate()).m_217080_(type, level, reason, pos, random);
    }
}
