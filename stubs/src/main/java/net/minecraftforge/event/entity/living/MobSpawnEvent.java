// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: mob spawn events; FinalizeSpawn can cancel the spawn itself.
package net.minecraftforge.event.entity.living;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.eventbus.api.Cancelable;

public class MobSpawnEvent extends LivingEvent {
    private final Mob mob;
    private final ServerLevelAccessor level;

    public MobSpawnEvent(Mob mob, ServerLevelAccessor level) {
        super(mob);
        this.mob = mob;
        this.level = level;
    }

    @Override
    public Mob getEntity() {
        return mob;
    }

    public ServerLevelAccessor getLevel() {
        return level;
    }

    @Cancelable
    public static class FinalizeSpawn extends MobSpawnEvent {
        private final MobSpawnType spawnType;
        private final DifficultyInstance difficulty;
        /**
         * Non-final, yet no setter here; Forge's setSpawnData lets listeners replace it, as
         * setDifficulty and setSpawnTag do.
         */
        private SpawnGroupData spawnData;
        private final CompoundTag spawnTag;

        /**
         * x, y and z are dropped here; Forge's MobSpawnEvent keeps them for getX, getY and getZ.
         */
        public FinalizeSpawn(Mob mob, ServerLevelAccessor level, double x, double y, double z, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag spawnTag) {
            super(mob, level);
            this.difficulty = difficulty;
            this.spawnType = spawnType;
            this.spawnData = spawnData;
            this.spawnTag = spawnTag;
        }

        public MobSpawnType getSpawnType() {
            return spawnType;
        }

        public DifficultyInstance getDifficulty() {
            return difficulty;
        }

        public SpawnGroupData getSpawnData() {
            return spawnData;
        }

        public CompoundTag getSpawnTag() {
            return spawnTag;
        }

        public void setSpawnCancelled(boolean cancel) {
            getEntity().setSpawnCancelled(cancel);
        }

        public boolean isSpawnCancelled() {
            return getEntity().isSpawnCancelled();
        }
    }
}
