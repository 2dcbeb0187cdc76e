/*
 * Drives the electro plant on a server level. setUp resets the world, calls Hatch.floor, hatches
 * the plant at (4, 63, 0) and gives the player ten electric jelly. Tests feed jelly, hit the
 * plant, move the player and tick, then read the synced action byte, the jelly count, health, new
 * entities and the level's recorded sounds and particles. Sound and particle checks count only
 * entries after a snapshot taken at the start of the step. Feed outcomes are fixed by reseeding
 * the plant's own random source just before the feed.
 */
package en.predator97427fr.aliencraft.entity;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModParticleTypes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ElectroPlantTest {
	private ServerPlayer player;
	private ServerLevel kepler;
	private ElectroPlantEntity plant;

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		kepler = TestWorld.kepler();
		Hatch.floor(kepler, 20, 63);
		plant = Hatch.egg(AliencraftKeplerModItems.ELECTRO_PLANT_SPAWN_EGG, new BlockPos(4, 63, 0));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(AliencraftKeplerModItems.ELECTRIC_JELLY.get(), 10));
	}

	/**
	 * As these tests read it: 0 idle, 1 rewarding after a jelly, 2 striking.
	 */
	private byte action() {
		return plant.m_20088_().m_135370_(ElectroPlantEntity.DATA_ACTION);
	}

	private int jelly() {
		return player.m_21205_().m_41613_();
	}

	/** Seeds the plant so that its next feed fails (a roll under 0.15) or rewards. */
	private void nextFeed(boolean fails) {
		RandomSource random = plant.m_217043_();
		// Tries seeds 0, 1, 2 … until the first float matches the wanted outcome, then reseeds
		// with that seed so the plant's next float repeats it; this assumes the feed's roll is the
		// plant's next draw.
		for (long seed = 0; ; seed++) {
			random.m_188584_(seed);
			// < binds tighter than ==, so this compares whether the roll would fail with fails.
			if (random.m_188501_() < 0.15F == fails) {
				random.m_188584_(seed);
				return;
			}
		}
	}

	private boolean played(String id, int from) {
		List<Level.PlayedSound> sounds = kepler.playedSounds();
		return sounds.subList(from, sounds.size()).stream().anyMatch(s -> s.sound() != null && s.sound().m_11660_().toString().equals(id));
	}

	private long particles(Object type, int from) {
		List<Level.SpawnedParticle> all = kepler.spawnedParticles();
		// Each entry adds its count, with a minimum of 1, so an entry with count 0 adds one and an
		// entry with count 100 adds 100.
		return all.subList(from, all.size()).stream().filter(p -> p.type() == type).mapToLong(p -> Math.max(1, p.count())).sum();
	}

	@Test
	void jellyStartsARewardThatThrowsTheLootAndCoolsDown() {
		int sounds = kepler.playedSounds().size();
		int parts = kepler.spawnedParticles().size();
		nextFeed(false);
		// The accepted feed takes one jelly, 10 to 9.
		player.m_36157_(plant, InteractionHand.MAIN_HAND);
		assertEquals(1, action());
		assertEquals(9, jelly());
		assertTrue(played("aliencraft_kepler:electroplant_reward", sounds) && played("aliencraft_kepler:flower_opening", sounds));
		assertEquals(100, particles(ParticleTypes.f_175828_, parts));
		// 54 + 6 = 60 ticks bring the reward to its end.
		Launcher.tick(54);
		sounds = kepler.playedSounds().size();
		// Entities present before the last 6 ticks, so only items thrown in them are picked out.
		List<Entity> before = List.copyOf(kepler.entities());
		Launcher.tick(6);
		assertEquals(0, action());
		// New items are those absent from the snapshot; the check below allows 0.05 either side of
		// -0.35.
		List<ItemEntity> thrown = kepler.entities().stream().filter(e -> e instanceof ItemEntity && !before.contains(e)).map(e -> (ItemEntity) e).toList();
		// Each item of the roll flies toward the player (west of the plant) at 0.35 across and 0.30 up.
		for (ItemEntity item : thrown)
			assertEquals(-0.35D, item.m_20184_().f_82479_, 0.05D);
		// The closing sound plays exactly when the roll threw something.
		assertEquals(!thrown.isEmpty(), played("aliencraft_kepler:flower_closing", sounds));
		// The 20-tick cooldown refuses jelly and keeps it; then it is taken again.
		player.m_36157_(plant, InteractionHand.MAIN_HAND);
		assertEquals(0, action());
		assertEquals(9, jelly());
		Launcher.tick(20);
		// Reseeded again because the first seeding was spent on the first feed.
		nextFeed(false);
		player.m_36157_(plant, InteractionHand.MAIN_HAND);
		assertEquals(1, action());
		assertEquals(8, jelly());
	}

	@Test
	void aSecondJellyOrAFailedFeedStrikesTheFeeder() {
		nextFeed(false);
		player.m_36157_(plant, InteractionHand.MAIN_HAND);
		Launcher.tick(10);
		List<Entity> before = List.copyOf(kepler.entities());
		// Ten ticks into the reward, a second jelly turns it into a strike and still takes the
		// jelly, 9 to 8.
		player.m_36157_(plant, InteractionHand.MAIN_HAND);
		assertEquals(2, action());
		assertEquals(8, jelly());
		// A strike in progress refuses more jelly.
		player.m_36157_(plant, InteractionHand.MAIN_HAND);
		assertEquals(8, jelly());
		// Sixty ticks end the strike with no loot thrown and the feeder hurt.
		Launcher.tick(60);
		assertEquals(0, action());
		assertTrue(kepler.entities().stream().noneMatch(e -> e instanceof ItemEntity && !before.contains(e)));
		assertTrue(player.m_21223_() < 20.0F);

		player.revive();
		int sounds = kepler.playedSounds().size();
		int parts = kepler.spawnedParticles().size();
		// A forced failure on a fresh feed goes straight to a strike, with the fail sound and 45
		// particles.
		nextFeed(true);
		player.m_36157_(plant, InteractionHand.MAIN_HAND);
		assertEquals(2, action());
		assertTrue(played("aliencraft_kepler:electroplant_fail", sounds));
		assertEquals(45, particles(ParticleTypes.f_123792_, parts));
	}

	@Test
	void aPlayerHitCallsAStrikeOfLightningAndTenElectricDamage() {
		int sounds = kepler.playedSounds().size();
		int parts = kepler.spawnedParticles().size();
		assertTrue(plant.m_6469_(kepler.m_269111_().m_269075_(player), 1.0F));
		assertTrue(plant.isVortexActive());
		assertTrue(played("aliencraft_kepler:electroplant_strike", sounds));
		Launcher.tick(1);
		// 16 sand particles after one tick of the vortex.
		assertEquals(16, particles(AliencraftKeplerModParticleTypes.ELECTROPLANT_VORTEX_SAND.get(), parts));
		// The vortex pulls the player toward the plant (east).
		assertTrue(player.m_20184_().f_82479_ > 0.0D);
		int entities = kepler.entities().size();
		Launcher.tick(24);
		// The strike's damage lands on tick 26: after 25 ticks health is still 20, after 26 it is
		// 10.
		assertEquals(20.0F, player.m_21223_());
		Launcher.tick(1);
		assertEquals(10.0F, player.m_21223_(), 0.01F);
		assertTrue(plant.m_21023_(MobEffects.f_19605_));
		List<LightningBolt> bolts = kepler.entities().stream().skip(entities).filter(e -> e instanceof LightningBolt).map(e -> (LightningBolt) e).toList();
		// New bolts are found by skipping the entities that existed before; 7 are expected, all
		// visual only.
		assertEquals(7, bolts.size());
		assertTrue(bolts.stream().allMatch(LightningBolt::isVisualOnly));
		assertEquals("aliencraft_kepler:kepler_storm_lightning", bolts.get(0).m_7770_().getString());
		Launcher.tick(24);
		// The vortex is over 50 ticks after the hit.
		assertFalse(plant.isVortexActive());

		// Out of range at the bolt: one real bolt on the plant, which only heals it.
		player.revive();
		plant.m_6469_(kepler.m_269111_().m_269075_(player), 1.0F);
		// Moved to x 40.5 with velocity zeroed so the pull cannot bring the player back in range.
		player.m_6021_(40.5D, 64.0D, 0.5D);
		player.m_20256_(Vec3.f_82478_);
		entities = kepler.entities().size();
		Launcher.tick(26);
		assertEquals(20.0F, player.m_21223_());
		bolts = kepler.entities().stream().skip(entities).filter(e -> e instanceof LightningBolt).map(e -> (LightningBolt) e).toList();
		assertEquals(1, bolts.stream().filter(b -> !b.isVisualOnly()).count());
		// The real bolt lands at the plant's x.
		assertEquals(plant.m_20185_(), bolts.stream().filter(b -> !b.isVisualOnly()).findFirst().orElseThrow().m_20185_(), 1.0E-6D);
		// A hit that no player gives calls no strike.
		Launcher.tick(30);
		// A damage source with no player attached.
		plant.m_6469_(kepler.m_269111_().m_269264_(), 1.0F);
		assertFalse(plant.isVortexActive());
	}

	@Test
	void aHitDuringAStrikeQueuesTheNextStrikeForWhenItEnds() {
		plant.m_6469_(kepler.m_269111_().m_269075_(player), 1.0F);
		Launcher.tick(30);
		player.revive();
		// This second hit comes at tick 30 of the first strike, which ends at tick 50. The queued
		// strike therefore starts 20 ticks later, damages 26 ticks into it (46 after this hit) and
		// ends 50 ticks into it (70 after this hit).
		plant.m_6469_(kepler.m_269111_().m_269075_(player), 1.0F);
		Launcher.tick(20);
		assertTrue(plant.isVortexActive());
		Launcher.tick(26);
		assertEquals(10.0F, player.m_21223_(), 0.01F);
		Launcher.tick(24);
		assertFalse(plant.isVortexActive());
	}

	@Test
	void theBodyStaysPutIgnoresTheElementsAndSurvivesAReload() {
		assertTrue(plant.getVariant() == 0 || plant.getVariant() == 1);
		// Each of these eight damage types is refused.
		for (var type : List.of(DamageTypes.f_268671_, DamageTypes.f_268585_, DamageTypes.f_268722_, DamageTypes.f_268565_, DamageTypes.f_268631_, DamageTypes.f_268468_, DamageTypes.f_268546_, DamageTypes.f_268434_))
			assertFalse(plant.m_6469_(kepler.m_269111_().m_269079_(type), 5.0F));
		assertFalse(plant.m_6469_(kepler.m_269111_().m_269548_(), 5.0F));
		assertTrue(plant.m_21023_(MobEffects.f_19605_));
		// The refused hits leave the full 50 health.
		assertEquals(50.0F, plant.m_21223_());
		plant.m_20254_(8);
		Launcher.tick(1);
		assertEquals(0, plant.m_20094_());
		// It falls back to the ground and keeps no sideways speed, after one move by it.
		plant.m_20334_(0.5D, 0.0D, 0.0D);
		// Lifted to y 66 with 0.5 of x velocity.
		plant.m_6021_(4.5D, 66.0D, 0.5D);
		Launcher.tick(20);
		assertEquals(64.0D, plant.m_20186_(), 1.0E-6D);
		// x moved once by 0.5, from 4.5 to 5.0, and y settled at 64.
		assertEquals(5.0D, plant.m_20185_(), 1.0E-6D);
		assertEquals(0.0D, plant.m_20184_().f_82479_);

		// Saved mid-strike, it strikes on after loading; an unknown action loads as idle.
		plant.m_6469_(kepler.m_269111_().m_269075_(player), 1.0F);
		Launcher.tick(10);
		CompoundTag tag = new CompoundTag();
		// Saved ten ticks into a strike.
		plant.m_20223_(tag);
		plant.m_146870_();
		ElectroPlantEntity loaded = (ElectroPlantEntity) kepler.loadEntity(tag);
		assertTrue(loaded.isVortexActive());
		assertEquals(plant.getVariant(), loaded.getVariant());
		// An unknown action value, 7, in the saved tag.
		tag.m_128344_("ElectroPlantAction", (byte) 7);
		loaded.m_146870_();
		assertFalse(((ElectroPlantEntity) kepler.loadEntity(tag)).isVortexActive());
	}

	@Test
	void spawnsNaturallyOnlyOnOpenGroundAtTheSurface() {
		RandomSource random = kepler.m_213780_();
		// (0, 64, 5), on the floor with nothing above it, is accepted.
		assertTrue(SpawnPlacements.m_217074_(plant.m_6095_(), kepler, MobSpawnType.NATURAL, new BlockPos(0, 64, 5), random));
		// Under a roof the surface is higher up; over air there is nothing solid below.
		kepler.m_46597_(new BlockPos(0, 70, 5), Hatch.GROUND.m_49966_());
		assertFalse(SpawnPlacements.m_217074_(plant.m_6095_(), kepler, MobSpawnType.NATURAL, new BlockPos(0, 64, 5), random));
		assertFalse(SpawnPlacements.m_217074_(plant.m_6095_(), kepler, MobSpawnType.NATURAL, new BlockPos(30, 64, 30), random));
		// A block three above (0, 64, 6) makes that spot refused.
		kepler.m_46597_(new BlockPos(0, 67, 6), Hatch.GROUND.m_49966_());
		assertFalse(SpawnPlacements.m_217074_(plant.m_6095_(), kepler, MobSpawnType.NATURAL, new BlockPos(0, 64, 6), random));
	}
}
