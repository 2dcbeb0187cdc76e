/*
 * Checks how the giant stick bug wakes, clears foliage and handles hits and reloads, on a level
 * reset and floored for each test with the bug hatched at (5, 63, 0). Two new blocks are added to
 * block tags once, when the class loads, so the bug's tag checks recognise LEAVES and LOG. Tests
 * toggle the player's camouflage, move the player and hit the bug, then read its synced flags, the
 * blocks around it, its target and the unburry sound count.
 */
package en.predator97427fr.aliencraft.entity;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GiantStickBugTest {
	/**
	 * Plain blocks with no behaviour of their own; only the tags in the static block set them
	 * apart.
	 */
	private static final Block LEAVES = new Block();
	private static final Block LOG = new Block();
	private ServerPlayer player;
	private ServerLevel kepler;
	private GiantStickBugEntity bug;

	static {
		((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).tag(BlockTags.f_13035_).add(LEAVES);
		((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).tag(BlockTags.f_13106_).add(LOG);
	}

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		kepler = TestWorld.kepler();
		Hatch.floor(kepler, 12, 63);
		bug = Hatch.egg(AliencraftKeplerModItems.GIANT_STICK_BUG_SPAWN_EGG, new BlockPos(5, 63, 0));
	}

	private boolean flag(net.minecraft.network.syncher.EntityDataAccessor<Boolean> data) {
		return bug.m_20088_().m_135370_(data);
	}

	private long unburrySounds() {
		return kepler.playedSounds().stream().filter(s -> s.sound() != null && s.sound().m_11660_().toString().equals("aliencraft_kepler:unburry")).count();
	}

	@Test
	void aPlayerWithoutCamouflageWakesItAndItClearsTheFoliageAroundIt() {
		// LEAVES and LOG near the bug plus a ground block; only the first two are expected to be
		// cleared.
		kepler.m_46597_(new BlockPos(7, 65, 0), LEAVES.m_49966_());
		kepler.m_46597_(new BlockPos(1, 64, 3), LOG.m_49966_());
		kepler.m_46597_(new BlockPos(6, 65, 1), Hatch.GROUND.m_49966_());
		TestWorld.camouflage(player, true);
		Launcher.tick(1);
		player.m_6021_(4.5D, 64.0D, 0.5D);
		Launcher.tick(2);
		// Camouflaged, the player right beside it does not wake it, and the leaves remain.
		assertTrue(flag(GiantStickBugEntity.DATA_camostate));
		assertFalse(kepler.m_46859_(new BlockPos(7, 65, 0)));

		// The armour off, its next tick clears "camo" and the one after wakes the bug.
		TestWorld.camouflage(player, false);
		Launcher.tick(2);
		assertFalse(flag(GiantStickBugEntity.DATA_camostate));
		assertTrue(flag(GiantStickBugEntity.DATA_AllowAwakeAnimation));
		long sounds = unburrySounds();
		Launcher.tick(4);
		// The unburry sound plays on the fifth tick after the flags change, not before.
		assertEquals(sounds, unburrySounds());
		Launcher.tick(1);
		assertEquals(sounds + 1, unburrySounds());
		assertTrue(kepler.m_46859_(new BlockPos(7, 65, 0)));
		assertTrue(kepler.m_46859_(new BlockPos(1, 64, 3)));
		assertFalse(kepler.m_46859_(new BlockPos(6, 65, 1)));
		// The wake-animation flag stays set for 99 ticks after that check and clears on the 100th.
		Launcher.tick(94);
		assertTrue(flag(GiantStickBugEntity.DATA_AllowAwakeAnimation));
		Launcher.tick(1);
		assertFalse(flag(GiantStickBugEntity.DATA_AllowAwakeAnimation));
		// Awake, it clears leaves that grow back next to it within 11 ticks.
		kepler.m_46597_(new BlockPos(7, 65, 0), LEAVES.m_49966_());
		Launcher.tick(11);
		assertTrue(kepler.m_46859_(new BlockPos(7, 65, 0)));
	}

	@Test
	void aHitItShrugsOffStillWakesItAndItStrikesBackOnceAwake() {
		for (var type : List.of(DamageTypes.f_268585_, DamageTypes.f_268722_, DamageTypes.f_268714_, DamageTypes.f_268526_, DamageTypes.f_268482_))
			assertFalse(bug.m_6469_(kepler.m_269111_().m_269079_(type), 5.0F));
		// Before any tick, the refused hits leave the full 110 health, and the bug is out of camo
		// with allowbreak set.
		assertEquals(110.0F, bug.m_21223_());
		assertFalse(flag(GiantStickBugEntity.DATA_camostate));
		assertTrue(bug.getPersistentData().m_128471_("allowbreak"));

		Launcher.tick(1);
		assertTrue(bug.m_6469_(kepler.m_269111_().m_269075_(player), 5.0F));
		Launcher.tick(50);
		// Fifty ticks after the hit it still has no target.
		assertNull(bug.m_5448_());
		// Saved while still waking, it loads awake and strikes back at the next hit.
		CompoundTag tag = new CompoundTag();
		bug.m_20223_(tag);
		Launcher.tick(51);
		// After 101 ticks it targets the player.
		assertSame(player, bug.m_5448_());

		bug.m_146870_();
		GiantStickBugEntity loaded = (GiantStickBugEntity) kepler.loadEntity(tag);
		assertFalse(loaded.m_20088_().m_135370_(GiantStickBugEntity.DATA_camostate));
		// 110 minus the 5 from the player's hit.
		assertEquals(105.0F, loaded.m_21223_());
		Launcher.tick(1);
		assertTrue(loaded.m_6469_(kepler.m_269111_().m_269075_(player), 5.0F));
		Launcher.tick(2);
		assertSame(player, loaded.m_5448_());
	}
}
