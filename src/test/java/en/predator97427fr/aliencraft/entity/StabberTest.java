/*
 * Moves the player around a stabber hatched at (5, 63, 0) and checks two flags. warning() reads
 * DATA_intimidation and aggressive() reads DATA_can_attack. The first test covers the warning and
 * the rattle sound on the client. The second shows that a touch starts a 200-tick countdown, that
 * coming back near the spot restarts it, and that a refused hit makes aggression last. The third
 * checks the countdown in the saved tag, the three colour variants and which damage the stabber
 * refuses.
 */
package en.predator97427fr.aliencraft.entity;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.client.sound.StabberRattleSoundInstance;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.GameType;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StabberTest {
	private ServerPlayer player;
	private ServerLevel kepler;
	private StabberEntity stabber;

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		kepler = TestWorld.kepler();
		Hatch.floor(kepler, 12, 63);
		stabber = Hatch.egg(AliencraftKeplerModItems.STABBER_SPAWN_EGG, new BlockPos(5, 63, 0));
	}

	private boolean warning() {
		return stabber.m_20088_().m_135370_(StabberEntity.DATA_intimidation);
	}

	private boolean aggressive() {
		return stabber.m_20088_().m_135370_(StabberEntity.DATA_can_attack);
	}

	@Test
	void itWarnsAndStaresAtAPlayerWhoComesClose() {
		// With the player at the reset spot, there is no warning.
		Launcher.tick(2);
		assertFalse(warning());
		// At x 2.8 the player is near but not touching; within 5 ticks the warning is up.
		player.m_6021_(2.8D, 64.0D, 0.5D);
		Launcher.tick(5);
		assertTrue(warning());
		// Its rattle starts again after the sound manager stops every sound.
		SoundManager sounds = Minecraft.m_91087_().m_91106_();
		// One tick after stopAll, a StabberRattleSoundInstance must be playing again.
		sounds.stopAll();
		Launcher.tick(1);
		assertTrue(sounds.played().stream().anyMatch(s -> s instanceof StabberRattleSoundInstance && sounds.m_120403_(s)));
		// While warning, it keeps still and its head yaw wraps to 90, facing the player to its
		// west.
		assertTrue(stabber.m_21573_().m_26571_());
		assertEquals(90.0F, Mth.m_14177_(stabber.f_20885_), 0.5F);
		// Camouflage, creative mode and standing at x 0.5 each end the warning within a tick or
		// two, and none of them makes it aggressive.
		TestWorld.camouflage(player, true);
		Launcher.tick(2);
		assertFalse(warning());
		TestWorld.camouflage(player, false);
		player.m_143403_(GameType.CREATIVE);
		Launcher.tick(1);
		assertFalse(warning());
		player.m_143403_(GameType.SURVIVAL);
		player.m_6021_(0.5D, 64.0D, 0.5D);
		Launcher.tick(1);
		assertFalse(warning());
		assertFalse(aggressive());
	}

	@Test
	void aTouchProvokesItUntilThePlayerLeavesAndAHitForGood() {
		// At x 4.2 the player counts as touching: one tick sets aggression and clears the warning,
		// and the next tick targets the player.
		player.m_6021_(4.2D, 64.0D, 0.5D);
		Launcher.tick(1);
		assertTrue(aggressive());
		assertFalse(warning());
		Launcher.tick(1);
		assertSame(player, stabber.m_5448_());
		// The countdown runs while the player is far away; after 198 ticks it is still aggressive.
		player.m_6021_(12.5D, 64.0D, 8.5D);
		Launcher.tick(198);
		assertTrue(aggressive());
		// Back near the spot as the time runs out: another 200 ticks.
		player.m_6021_(4.2D, 64.0D, 0.5D);
		Launcher.tick(1);
		player.m_6021_(12.5D, 64.0D, 8.5D);
		Launcher.tick(199);
		assertTrue(aggressive());
		Launcher.tick(1);
		assertFalse(aggressive());
		// A player with "camo" does not provoke it; a hit it shrugs off still does, with no end.
		TestWorld.camouflage(player, true);
		Launcher.tick(1);
		player.m_6021_(4.2D, 64.0D, 0.5D);
		Launcher.tick(5);
		assertFalse(aggressive());
		// m_6469_ returns false for a damage type it refuses, yet the hit still sets aggression,
		// and 220 ticks away do not end it.
		assertFalse(stabber.m_6469_(kepler.m_269111_().m_269079_(DamageTypes.f_268714_), 2.0F));
		assertTrue(aggressive());
		TestWorld.camouflage(player, false);
		player.m_6021_(12.5D, 64.0D, 8.5D);
		Launcher.tick(220);
		assertTrue(aggressive());
	}

	@Test
	void itComesInThreeColoursShrugsOffSomeHarmAndKeepsItsTimerOverAReload() {
		// A touch, then 50 ticks away, leaves 150 of the 200 ticks in PatateAttackResetTicks, and
		// the spot is saved too.
		player.m_6021_(4.2D, 64.0D, 0.5D);
		Launcher.tick(1);
		player.m_6021_(12.5D, 64.0D, 8.5D);
		Launcher.tick(50);
		CompoundTag tag = new CompoundTag();
		stabber.m_20223_(tag);
		assertEquals(150, tag.m_128451_("PatateAttackResetTicks"));
		assertTrue(tag.m_128441_("PatateAttackResetX"));
		stabber.m_146870_();
		StabberEntity loaded = (StabberEntity) kepler.loadEntity(tag);
		assertTrue(loaded.m_20088_().m_135370_(StabberEntity.DATA_can_attack));
		// The loaded copy keeps counting: aggressive for 149 more ticks, cleared on the 150th.
		Launcher.tick(149);
		assertTrue(loaded.m_20088_().m_135370_(StabberEntity.DATA_can_attack));
		Launcher.tick(1);
		assertFalse(loaded.m_20088_().m_135370_(StabberEntity.DATA_can_attack));

		Set<Integer> colours = new HashSet<>();
		// Sixty hatches should give all three variants: 0, 1 and 2.
		for (int i = 0; i < 60; i++)
			colours.add(Hatch.<StabberEntity>egg(AliencraftKeplerModItems.STABBER_SPAWN_EGG, new BlockPos(-5, 63, 5)).m_20088_().m_135370_(StabberEntity.DATA_color_variants));
		assertEquals(Set.of(0, 1, 2), colours);
		// Each of the five damage types is refused, and health still reads 10 afterwards.
		for (var type : List.of(DamageTypes.f_268585_, DamageTypes.f_268722_, DamageTypes.f_268482_, DamageTypes.f_268493_, DamageTypes.f_268641_))
			assertFalse(stabber.m_6469_(kepler.m_269111_().m_269079_(type), 2.0F));
		assertEquals(10.0F, stabber.m_21223_());
	}
}
