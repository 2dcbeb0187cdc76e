/*
 * Checks how the Kepler level tags, caps and purges natural spawns. A natural spawn gets a flag,
 * its spawn time and a storm generation in its persistent data. A chunk-generation spawn is marked
 * pending and gets a generation when it is next loaded. Starting a storm removes some natural mobs
 * and moves the others to the next generation, and saved mobs from an older generation are refused
 * when loaded.
 */
package en.predator97427fr.aliencraft.keplerstorm;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeplerNaturalSpawnManagerTest {
	private ServerLevel kepler;

	@BeforeEach
	void setUp() {
		TestWorld.reset();
		kepler = TestWorld.kepler();
	}

	@Test
	void naturalSpawnsAreTaggedAndCappedAt200() {
		Zombie natural = NaturalSpawner.spawn(kepler, EntityType.f_20501_, new BlockPos(5, 64, 5), MobSpawnType.NATURAL);
		assertTrue(natural.getPersistentData().m_128471_("AliencraftKeplerNaturalSpawn"));
		assertEquals(kepler.m_46467_(), natural.getPersistentData().m_128454_("AliencraftKeplerNaturalSpawnTime"));
		assertTrue(natural.getPersistentData().m_128441_("AliencraftKeplerStormGeneration"));
		// A chunk-generation spawn has no generation until a save-and-load, which swaps the
		// pending mark for a generation.
		Zombie generated = NaturalSpawner.spawn(kepler, EntityType.f_20501_, new BlockPos(6, 64, 5), MobSpawnType.CHUNK_GENERATION);
		assertTrue(generated.getPersistentData().m_128471_("AliencraftKeplerChunkGenerationPending"));
		assertFalse(generated.getPersistentData().m_128441_("AliencraftKeplerStormGeneration"));
		generated = (Zombie) load(generated);
		assertFalse(generated.getPersistentData().m_128441_("AliencraftKeplerChunkGenerationPending"));
		assertTrue(generated.getPersistentData().m_128441_("AliencraftKeplerStormGeneration"));
		// An overworld natural spawn carries none of these tags.
		Zombie overworld = NaturalSpawner.spawn(TestWorld.overworld(), EntityType.f_20501_, new BlockPos(5, 64, 5), MobSpawnType.NATURAL);
		assertFalse(overworld.getPersistentData().m_128441_("AliencraftKeplerNaturalSpawn"));

		// The 198 command spawns plus the natural and generated zombies in this level make 200
		// loaded mobs. The command's return value is that count.
		for (int i = 2; i < 200; i++)
			EntityType.f_20501_.m_262496_(kepler, new BlockPos(i, 64, 20), MobSpawnType.COMMAND);
		assertEquals(List.of("Cap Kepler: 200 / 200 MONSTER + CREATURE charges, dont 2 generes naturellement."), Launcher.command("keplerspawncap"));
		assertEquals(200, Launcher.server().m_129892_().m_230957_(Launcher.player().m_20203_(), "keplerspawncap"));
		// At the cap a natural spawn returns null, while a spawn-egg spawn still succeeds.
		assertNull(NaturalSpawner.spawn(kepler, EntityType.f_20501_, new BlockPos(7, 64, 5), MobSpawnType.NATURAL));
		assertNotNull(EntityType.f_20501_.m_262496_(kepler, new BlockPos(8, 64, 5), MobSpawnType.SPAWN_EGG));
	}

	@Test
	void stormStartPurgesUnseenNaturalMobsOnce() {
		// Natural zombies stand at x = 40 and x = 176, with a command spawn at x = 176 as well.
		// Starting the storm removes only the natural one at 176 and raises the survivor's
		// generation by 1.
		Zombie near = NaturalSpawner.spawn(kepler, EntityType.f_20501_, new BlockPos(40, 64, 0), MobSpawnType.NATURAL);
		Zombie far = NaturalSpawner.spawn(kepler, EntityType.f_20501_, new BlockPos(16 * 11, 64, 0), MobSpawnType.NATURAL);
		Zombie summoned = EntityType.f_20501_.m_262496_(kepler, new BlockPos(16 * 11, 64, 8), MobSpawnType.COMMAND);
		long generation = near.getPersistentData().m_128454_("AliencraftKeplerStormGeneration");
		Launcher.command("keplerstorm start");
		Launcher.tick(1);
		assertTrue(far.m_213877_());
		assertFalse(near.m_213877_());
		assertFalse(summoned.m_213877_());
		assertEquals(generation + 1, near.getPersistentData().m_128454_("AliencraftKeplerStormGeneration"));
		// A natural spawn made after the storm started is still present 20 ticks later, so the
		// purge does not run again.
		Zombie later = NaturalSpawner.spawn(kepler, EntityType.f_20501_, new BlockPos(16 * 12, 64, 0), MobSpawnType.NATURAL);
		Launcher.tick(20);
		assertFalse(later.m_213877_());
	}

	@Test
	void staleNaturalMobsAreRefusedWhenLoaded() {
		Zombie old = NaturalSpawner.spawn(kepler, EntityType.f_20501_, new BlockPos(3, 64, 3), MobSpawnType.NATURAL);
		Zombie pending = NaturalSpawner.spawn(kepler, EntityType.f_20501_, new BlockPos(4, 64, 3), MobSpawnType.CHUNK_GENERATION);
		// Tags saved before the storm, from a natural spawn and from a pending chunk-generation
		// spawn, are refused by loadEntity once the storm has started.
		CompoundTag oldTag = new CompoundTag();
		old.m_20223_(oldTag);
		CompoundTag pendingTag = new CompoundTag();
		pending.m_20223_(pendingTag);
		old.m_146870_();
		Launcher.tick(1);
		CompoundTag untracked = new CompoundTag();
		EntityType.f_20501_.m_262496_(kepler, new BlockPos(5, 64, 3), MobSpawnType.SPAWN_EGG).m_20223_(untracked);

		Launcher.tick(5);
		Launcher.command("keplerstorm start");
		Launcher.tick(1);
		assertNull(kepler.loadEntity(oldTag));
		assertNull(kepler.loadEntity(pendingTag));
		// The spawn-egg zombie's tag loads once its UUID is removed, since the saved zombie is
		// still in the level. A chunk-generation spawn made after the storm also reloads.
		untracked.m_128473_("UUID");
		assertNotNull(kepler.loadEntity(untracked));
		Zombie fresh = NaturalSpawner.spawn(kepler, EntityType.f_20501_, new BlockPos(6, 64, 3), MobSpawnType.CHUNK_GENERATION);
		assertNotNull(load(fresh));
	}

	/** Saves the entity and adds it back from the saved tag, as a chunk load does. */
	private net.minecraft.world.entity.Entity load(Zombie zombie) {
		CompoundTag tag = new CompoundTag();
		zombie.m_20223_(tag);
		return kepler.loadEntity(tag);
	}
}
