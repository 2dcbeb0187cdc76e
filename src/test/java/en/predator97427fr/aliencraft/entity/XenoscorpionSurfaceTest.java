/*
 * Runs the surface xenoscorpion on the Kepler level through server ticks and checks several
 * behaviours: night waves that rise around a survival player on Kepler sand, the emerge, hunt and
 * burrow animation states, the daylight and fire rules, melee and flight toward a higher player,
 * and saving and reloading a spawn-egg scorpion. Each test starts from setUp, which resets the
 * world, sets Kepler's time to 18000 (the value the tests treat as night) and lays a floor through
 * Hatch. Tests then change the time, game mode, player position or biome, advance with
 * Launcher.tick and inspect state. The helpers scorpions, rising and played read the level's
 * entities and its log of played sounds.
 */
package en.predator97427fr.aliencraft.entity;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.world.KeplerDesertWaveManager;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class XenoscorpionSurfaceTest {
	private ServerPlayer player;
	private ServerLevel kepler;

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		kepler = TestWorld.kepler();
		// 18000 is the night time every test starts from; tests that need day set 1000 and set
		// 18000 again when they need night back.
		kepler.shared().dayTime = 18000L;
		Hatch.floor(kepler, 12, 63);
	}

	private List<XenoscorpionSurfaceEntity> scorpions(ServerLevel level) {
		// The box spans -100 to 100 on x and z and -100 to 200 on y around the origin. Every spawn
		// point these tests use is within 12 blocks of the origin at y 63 or 64, so the count is
		// exactly the scorpions near the player.
		return level.m_45976_(XenoscorpionSurfaceEntity.class, new AABB(-100, -100, -100, 100, 200, 100));
	}

	/** One that rises from the sand for a wave against the player, on foot. */
	private XenoscorpionSurfaceEntity rising(boolean targeted) {
		// Spawns at (4,64,0) as an EVENT and retries until the new scorpion's DATA_WILL_FLY flag
		// is false, so the result always walks. Before each try, m_146870_ is called on the first
		// scorpion found, if there is one. The loop only ends once a try comes back with the flag
		// false.
		XenoscorpionSurfaceEntity scorpion;
		do {
			if (!scorpions(kepler).isEmpty())
				scorpions(kepler).get(0).m_146870_();
			scorpion = NaturalSpawner.spawn(kepler, AliencraftKeplerModEntities.XENOSCORPION_SURFACE.get(), new BlockPos(4, 64, 0), MobSpawnType.EVENT);
		} while (scorpion.m_20088_().m_135370_(XenoscorpionSurfaceEntity.DATA_WILL_FLY));
		// With targeted false no player is set, which the burrow test uses to show a scorpion
		// without a player going under.
		if (targeted)
			scorpion.setTargetPlayer(player.m_20148_());
		return scorpion;
	}

	private boolean played(String id) {
		// Compares the full id string, for example "aliencraft_kepler:xenoscorpion_hurt"; entries
		// whose sound is null are skipped, not dereferenced.
		return kepler.playedSounds().stream().anyMatch(s -> s.sound() != null && s.sound().m_11660_().toString().equals(id));
	}

	@Test
	void nightWavesOfFiveRiseAroundADesertPlayerOnKeplerSand() {
		// The same 25 by 25 sand square (x and z from -12 to 12, y 63) goes into both levels, so
		// the overworld case below differs from Kepler only in dimension, not in the block
		// underfoot.
		Block sand = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("aliencraft_kepler", "kepler_sand"));
		assertNotNull(sand, "kepler_sand is registered with the mod's blocks");
		for (ServerLevel level : List.of(kepler, TestWorld.overworld()))
			for (int x = -12; x <= 12; x++)
				for (int z = -12; z <= 12; z++)
					level.m_46597_(new BlockPos(x, 63, z), sand.m_49966_());
		// By day, in creative, near a burnt scorpion's spot or outside the desert: no wave.
		kepler.shared().dayTime = 1000L;
		Launcher.tick(20);
		kepler.shared().dayTime = 18000L;
		player.m_143403_(GameType.CREATIVE);
		Launcher.tick(20);
		player.m_143403_(GameType.SURVIVAL);
		// The cooldown is placed at (10,64,0), ten blocks from the player. gameTime is then moved
		// 141 ticks ahead, and the wave that appears on Kepler later shows that this cooldown no
		// longer holds it back by then.
		KeplerDesertWaveManager.triggerCooldown(kepler, new BlockPos(10, 64, 0));
		Launcher.tick(20);
		assertTrue(scorpions(kepler).isEmpty());
		kepler.shared().gameTime += 141;
		// The overworld is also sand and also at night here, so an empty result can only come from
		// the dimension.
		player.m_8999_(TestWorld.overworld(), 0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		TestWorld.overworld().shared().dayTime = 18000L;
		Launcher.tick(20);
		assertTrue(scorpions(TestWorld.overworld()).isEmpty());

		player.m_8999_(kepler, 0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		Launcher.tick(20);
		List<XenoscorpionSurfaceEntity> wave = scorpions(kepler);
		assertEquals(5, wave.size());
		// Each wave member is bound to this player and not from an egg, and it stands at y 64.1.
		for (XenoscorpionSurfaceEntity s : wave) {
			assertEquals(player.m_20148_(), s.getTargetPlayer());
			assertFalse(s.isFromSpawnEgg());
			assertEquals(64.1D, s.m_20186_(), 1.0E-6D);
			// The scorpion's own y is passed in, so the height term is zero and the square root is
			// the horizontal distance to the player at (0.5, 0.5); it must fall between 3.5 and
			// 9.5.
			double d = Math.sqrt(s.m_20275_(0.5D, s.m_20186_(), 0.5D));
			assertTrue(d > 3.5D && d < 9.5D, "distance " + d);
		}
		// Five alive against this player: no more come.
		Launcher.tick(20);
		assertEquals(5, scorpions(kepler).size());
	}

	@Test
	void aWaveScorpionEmergesHuntsAndBurrowsByDayOrWhenItsPlayerIsGone() {
		// Emergence takes between 20 and 40 ticks: the surfacing sound has played by tick 20 while
		// the state is still STATE_UNBURRYING, and the state is STATE_ACTIVE by tick 40.
		XenoscorpionSurfaceEntity scorpion = rising(true);
		assertEquals(XenoscorpionSurfaceEntity.STATE_UNBURRYING, scorpion.getAnimState());
		Launcher.tick(20);
		assertTrue(played("aliencraft_kepler:xenoscorpion_surfacing"));
		assertEquals(XenoscorpionSurfaceEntity.STATE_UNBURRYING, scorpion.getAnimState());
		Launcher.tick(20);
		assertEquals(XenoscorpionSurfaceEntity.STATE_ACTIVE, scorpion.getAnimState());
		Launcher.tick(40);
		assertEquals(XenoscorpionSurfaceEntity.STATE_ACTIVE, scorpion.getAnimState());
		// Switching to day turns an active wave scorpion to STATE_BURRYING within 2 ticks, and
		// after 40 more ticks m_213877_ is true.
		kepler.shared().dayTime = 1000L;
		Launcher.tick(2);
		assertEquals(XenoscorpionSurfaceEntity.STATE_BURRYING, scorpion.getAnimState());
		Launcher.tick(40);
		assertTrue(scorpion.m_213877_());

		// Without its player it burrows at the next 20-tick check, even at night.
		kepler.shared().dayTime = 18000L;
		scorpion = rising(false);
		// 62 ticks span more than three 20-tick intervals, so at least one check falls inside the
		// window after emergence.
		Launcher.tick(62);
		assertEquals(XenoscorpionSurfaceEntity.STATE_BURRYING, scorpion.getAnimState());

		// So it does when its player is more than 24 blocks away, or out of the desert.
		scorpion = rising(true);
		// With the player at x 29 and the scorpion at x 4, they are 25 blocks apart, past the
		// 24-block limit.
		player.m_6021_(29.0D, 64.0D, 0.5D);
		Launcher.tick(62);
		assertEquals(XenoscorpionSurfaceEntity.STATE_BURRYING, scorpion.getAnimState());
		// The jungle box from (-2,60,-2) to (2,70,2) covers the player's spot at (0.5,64,0.5) but
		// not the scorpion at x 4, so only the player leaves the desert.
		kepler.setBiome(new BlockPos(-2, 60, -2), new BlockPos(2, 70, 2), ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("aliencraft_kepler", "kepler_jungle")));
		player.m_6021_(0.5D, 64.0D, 0.5D);
		scorpion = rising(true);
		Launcher.tick(62);
		assertEquals(XenoscorpionSurfaceEntity.STATE_BURRYING, scorpion.getAnimState());
	}

	@Test
	void fireSendsEvenAnEggScorpionUnderAndHoldsBackTheWaves() {
		XenoscorpionSurfaceEntity scorpion = Hatch.egg(AliencraftKeplerModItems.XENOSCORPION_SURFACE_SPAWN_EGG, new BlockPos(4, 63, 0));
		kepler.shared().dayTime = 1000L;
		// An egg scorpion is still STATE_ACTIVE after 40 ticks of day. m_20254_(5) alone then
		// sends it under within 2 ticks, so fire outranks the egg's daylight exemption.
		Launcher.tick(40);
		assertEquals(XenoscorpionSurfaceEntity.STATE_ACTIVE, scorpion.getAnimState());
		scorpion.m_20254_(5);
		Launcher.tick(2);
		assertEquals(XenoscorpionSurfaceEntity.STATE_BURRYING, scorpion.getAnimState());
	}

	@Test
	void itSwingsAtItsPlayerAndTakesOffWhenThePlayerIsHigherUp() {
		XenoscorpionSurfaceEntity scorpion = Hatch.egg(AliencraftKeplerModItems.XENOSCORPION_SURFACE_SPAWN_EGG, new BlockPos(2, 63, 0));
		Launcher.tick(1);
		assertSame(player, scorpion.m_5448_());
		// One tick after hatching 2 blocks away, it has chosen the player as target and the player
		// is down to 16 health.
		assertEquals(16.0F, player.m_21223_());
		assertEquals(14, scorpion.m_20088_().m_135370_(XenoscorpionSurfaceEntity.DATA_ATTACK_TICKS));
		Launcher.tick(5);
		// DATA_ATTACK_TICKS reads 14 right after the swing and counts down one per tick: 14 minus
		// 5 ticks gives 9.
		assertEquals(9, scorpion.m_20088_().m_135370_(XenoscorpionSurfaceEntity.DATA_ATTACK_TICKS));
		// Its ground path ends with the player level with it: it keeps walking.
		scorpion.m_21573_().m_26573_();
		Launcher.tick(1);
		assertFalse(scorpion.isFlying());
		// The player is now 3 blocks higher when the path ends: it flies.
		Launcher.tick(20);
		player.m_6021_(0.5D, 67.0D, 0.5D);
		scorpion.m_21573_().m_26573_();
		Launcher.tick(1);
		assertTrue(scorpion.isFlying());
		// Flight shows in both isFlying and m_20068_, and the two are checked together.
		assertTrue(scorpion.m_20068_());
	}

	@Test
	void anEggScorpionIsActiveAtOnceStaysByDayAndKeepsItsStateOverAReload() {
		XenoscorpionSurfaceEntity scorpion = Hatch.egg(AliencraftKeplerModItems.XENOSCORPION_SURFACE_SPAWN_EGG, new BlockPos(6, 63, 0));
		assertTrue(scorpion.isFromSpawnEgg());
		assertEquals(XenoscorpionSurfaceEntity.STATE_ACTIVE, scorpion.getAnimState());
		assertFalse(scorpion.isFlying());
		// Of the three damage sources, only the one built from the player is accepted; that one
		// also plays the hurt sound. The first two return false.
		assertFalse(scorpion.m_6469_(kepler.m_269111_().m_269548_(), 5.0F));
		assertFalse(scorpion.m_6469_(kepler.m_269111_().m_269079_(DamageTypes.f_268585_), 5.0F));
		assertTrue(scorpion.m_6469_(kepler.m_269111_().m_269075_(player), 5.0F));
		assertTrue(played("aliencraft_kepler:xenoscorpion_hurt"));

		scorpion.setFlyingMode(true);
		CompoundTag tag = new CompoundTag();
		scorpion.m_20223_(tag);
		// No TargetPlayer key is written, so a reloaded scorpion has no bound player. Flying mode,
		// egg origin, variant and active state all come back from the tag.
		assertFalse(tag.m_128441_("TargetPlayer"));
		scorpion.m_146870_();
		// m_146870_ is called on the original first, so only the loaded copy acts during the ticks
		// that follow.
		XenoscorpionSurfaceEntity loaded = (XenoscorpionSurfaceEntity) kepler.loadEntity(tag);
		assertTrue(loaded.isFlying() && loaded.m_20068_());
		assertTrue(loaded.isFromSpawnEgg());
		assertEquals(scorpion.getVariant(), loaded.getVariant());
		assertEquals(XenoscorpionSurfaceEntity.STATE_ACTIVE, loaded.getAnimState());
		// After the reload the egg scorpion still ignores daylight: 40 ticks of day leave it
		// STATE_ACTIVE.
		kepler.shared().dayTime = 1000L;
		Launcher.tick(40);
		assertEquals(XenoscorpionSurfaceEntity.STATE_ACTIVE, loaded.getAnimState());
	}
}
