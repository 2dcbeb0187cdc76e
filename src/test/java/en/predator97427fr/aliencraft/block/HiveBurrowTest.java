/*
 * Drives the hive burrow block through the test launcher. One scorpion spawns above it for a
 * nearby survival player, and the block entity remembers it by UUID. Once that scorpion is gone, a
 * 1200-tick wait comes before the next one. The second test covers the cases that must spawn
 * nothing.
 */
package en.predator97427fr.aliencraft.block;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.entity.XenoscorpionEntity;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HiveBurrowTest {
	private static final BlockPos HIVE = new BlockPos(8, 60, 0);
	private ServerPlayer player;
	private ServerLevel kepler;

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		kepler = TestWorld.kepler();
	}

	private List<XenoscorpionEntity> scorpions() {
		// Scorpions within 4 blocks of the burrow in each direction, a box that holds the spawn
		// point above it.
		return kepler.m_45976_(XenoscorpionEntity.class, new AABB(HIVE).m_82400_(4.0D));
	}

	@Test
	void aBurrowSpawnsOneScorpionAtATimeForANearSurvivalPlayer() {
		kepler.m_46597_(HIVE, AliencraftKeplerModBlocks.HIVE_BURROW.get().m_49966_());
		Launcher.tick(3);
		List<XenoscorpionEntity> spawned = scorpions();
		assertEquals(1, spawned.size());
		XenoscorpionEntity scorpion = spawned.get(0);
		// 8.5 is the burrow's centre on x; y may lie within 1 of 61, the block above the burrow.
		assertEquals(8.5D, scorpion.m_20185_());
		assertEquals(61.0D, scorpion.m_20186_(), 1.0D);
		Launcher.tick(20);
		// Twenty more ticks still show a single scorpion: no second one comes while the first is
		// alive.
		assertEquals(1, scorpions().size());

		BlockEntity burrow = kepler.m_7702_(HIVE);
		CompoundTag saved = burrow.m_187480_();
		assertEquals(scorpion.m_20148_(), saved.m_128342_("SpawnedXenoscorpion"));

		scorpion.m_146870_();
		Launcher.tick(2);
		saved = burrow.m_187480_();
		assertFalse(saved.m_128441_("SpawnedXenoscorpion"));
		// The next spawn time is 1200 ticks ahead, give or take 2. After 2 + 1190 ticks none has
		// come yet, and 20 more ticks bring one.
		assertEquals(1200L, saved.m_128454_("NextSpawnTime") - kepler.m_46467_(), 2L);
		Launcher.tick(1190);
		assertTrue(scorpions().isEmpty());
		Launcher.tick(20);
		assertEquals(1, scorpions().size());
	}

	@Test
	void noSpawnForSneakingOrCreativePlayersFarPlayersOrABlockedBurrow() {
		// Sneaking, creative mode and standing at z 16.6 each get five ticks, and none of them may
		// spawn a scorpion.
		player.m_20260_(true);
		kepler.m_46597_(HIVE, AliencraftKeplerModBlocks.HIVE_BURROW.get().m_49966_());
		Launcher.tick(5);
		player.m_20260_(false);
		player.m_143403_(GameType.CREATIVE);
		Launcher.tick(5);
		player.m_143403_(GameType.SURVIVAL);
		player.m_6021_(8.5D, 60.0D, 16.6D);
		Launcher.tick(5);
		assertTrue(scorpions().isEmpty());

		player.m_6021_(0.5D, 64.0D, 0.5D);
		// Stone two blocks above the burrow blocks spawning; once it is cleared to air, a scorpion
		// appears within two ticks.
		kepler.m_46597_(HIVE.m_6630_(2), Blocks.f_50069_.m_49966_());
		Launcher.tick(5);
		assertTrue(scorpions().isEmpty());
		kepler.m_46597_(HIVE.m_6630_(2), Blocks.f_50016_.m_49966_());
		Launcher.tick(2);
		assertEquals(1, scorpions().size());
	}
}
