// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the Forge hooks the stand-in's host code calls.
package net.minecraftforge.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

public final class ForgeEventFactory {
    private ForgeEventFactory() {
    }

    /** Posts FinalizeSpawn; unless it is canceled the mob's own finalizeSpawn runs. */
    public static SpawnGroupData onFinalizeSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag spawnTag) {
        MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob, level, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), difficulty, spawnType, spawnData, spawnTag);
        if (MinecraftForge.EVENT_BUS.post(event))
            return null;
        return mob.m_6518_(level, event.getDifficulty(), spawnType, event.getSpawnData(), event.getSpawnTag());
    }

    /** Posts AnimalTameEvent; true when it was canceled. */
    public static boolean onAnimalTame(net.minecraft.world.entity.animal.Animal animal, net.minecraft.world.entity.player.Player tamer) {
        return MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.AnimalTameEvent(animal));
    }
}
