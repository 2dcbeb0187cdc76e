/*
 * Drives the Kepler storm end to end through the test launcher: commands run as the player, server
 * ticks, the storm's saved data for the Kepler level, the player's speed attribute, spawned
 * lightning, and the client state fed by sync packets. A static Forge listener collects every
 * LightningBolt that joins a level into BOLTS, and setUp empties it after resetting the world, so
 * each test sees only its own bolts. The schedule tests skip the real waits by writing the level's
 * shared game time just before a boundary and then ticking past it.
 */
package en.predator97427fr.aliencraft.keplerstorm;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;
import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.keplerstorm.client.KeplerStormClientState;
import en.predator97427fr.aliencraft.network.AliencraftKeplerModVariables;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeplerStormTest {
	/**
	 * Modifier id looked up on the player's speed attribute: a non-null result means the storm's
	 * slowdown is applied.
	 */
	private static final UUID SLOWDOWN = UUID.fromString("9f4791f8-7d45-4aa8-8ef8-73bcd5647aa2");
	private static final List<LightningBolt> BOLTS = new ArrayList<>();

	static {
		// Registered once for the whole class in a static block; the list it fills outlives each
		// test, which is why setUp clears it.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, EntityJoinLevelEvent.class, event -> {
			if (event.getEntity() instanceof LightningBolt bolt)
				BOLTS.add(bolt);
		});
	}

	private ServerPlayer player;
	private ServerLevel kepler;

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		kepler = TestWorld.kepler();
		BOLTS.clear();
	}

	@Test
	void commandsStartReportAndStopTheStorm() {
		// The storm lasts 180 seconds, or 3600 ticks, matching the stormStart + 3600 checked in
		// the schedule test; 40 ticks at 20 a second take 2 seconds off, leaving 178.
		assertEquals(List.of("Kepler Storm d\u00e9marr\u00e9e."), Launcher.command("keplerstorm start"));
		assertEquals(List.of("Temp\u00eate active, fin dans 180 secondes."), Launcher.command("keplerstorm status"));
		Launcher.tick(40);
		assertEquals(List.of("Temp\u00eate active, fin dans 178 secondes."), Launcher.command("keplerstorm status"));
		assertEquals(List.of("Kepler Storm arr\u00eat\u00e9e."), Launcher.command("keplerstorm stop"));
		KeplerStormData data = KeplerStormData.get(kepler);
		String status = Launcher.command("keplerstorm status").get(0);
		// After a stop the calm length is random, so the expected seconds are rebuilt from the
		// saved next-storm tick minus the current tick, divided by 20 with integer truncation.
		assertEquals("Temps calme, prochaine temp\u00eate dans environ " + (data.getNextStorm() - kepler.m_46467_()) / 20 + " secondes.", status);
	}

	@Test
	void commandsRefuseOutsideKeplerAndWithoutPermission() {
		player.m_8999_(TestWorld.overworld(), 0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		// A result of 0 from the dispatcher is taken as the command being refused, and the storm
		// data must stay inactive.
		assertEquals(0, Launcher.server().m_129892_().m_230957_(player.m_20203_(), "keplerstorm start"));
		assertEquals(List.of("Cette commande doit \u00eatre utilis\u00e9e dans Kepler 22b."), Launcher.command("keplerstorm status"));
		assertFalse(KeplerStormData.get(kepler).isActive());
		player.m_8999_(kepler, 0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		// Level 1 is below what the start command accepts here; the finally restores level 2 even
		// if an assertion fails, because the other tests start storms as this player.
		player.setPermissionLevel(1);
		try {
			assertEquals(0, Launcher.server().m_129892_().m_230957_(player.m_20203_(), "keplerstorm start"));
			assertFalse(KeplerStormData.get(kepler).isActive());
		} finally {
			player.setPermissionLevel(2);
		}
	}

	@Test
	void scheduleStartsAndEndsStormsAndSavesItsKeys() {
		KeplerStormData data = KeplerStormData.get(kepler);
		// Three ticks before the scheduled storm; 12 ticks are enough to cross it. While a storm
		// runs, nextStorm reads 0 and the map variable Kepler_Storm mirrors the active flag.
		kepler.shared().gameTime = data.getNextStorm() - 3;
		Launcher.tick(12);
		assertTrue(data.isActive());
		assertEquals(data.getStormStart() + 3600, data.getStormEnd());
		assertEquals(0, data.getNextStorm());
		assertTrue(AliencraftKeplerModVariables.MapVariables.get(kepler).Kepler_Storm);
		// Round trip through the saved tag: the Active and StormEnd keys, and the seed read back
		// by load.
		CompoundTag saved = data.m_7176_(new CompoundTag());
		assertTrue(saved.m_128471_("Active"));
		assertEquals(data.getStormEnd(), saved.m_128454_("StormEnd"));
		assertEquals(data.getStormSeed(), KeplerStormData.load(saved).getStormSeed());

		kepler.shared().gameTime = data.getStormEnd() - 2;
		Launcher.tick(12);
		assertFalse(data.isActive());
		// The storm ends 2 ticks into the 12, so at most 10 ticks of the new calm have passed; the
		// test therefore accepts a calm of 12000 to 24000 ticks, less those 10.
		long calm = data.getNextStorm() - kepler.m_46467_();
		assertTrue(calm >= 12000 - 10 && calm <= 24000, "calm " + calm);
		assertFalse(AliencraftKeplerModVariables.MapVariables.get(kepler).Kepler_Storm);
	}

	@Test
	void stormSlowsDesertPlayersUnlessOutsideTheDesert() {
		Launcher.command("keplerstorm start");
		AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
		assertNotNull(speed.m_22111_(SLOWDOWN));
		// The slowdown gives 0.06, against the 0.1 restored after the stop, so it takes 40% off
		// the base speed.
		assertEquals(0.06D, speed.m_22135_(), 1.0E-9);
		// Turns a small box around (105, 105) into kepler_jungle, so moving there leaves the
		// desert the player stands in at the origin, and the slowdown must drop within 10 ticks.
		kepler.setBiome(new BlockPos(100, 0, 100), new BlockPos(110, 100, 110), ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("aliencraft_kepler", "kepler_jungle")));
		player.m_6021_(105.5D, 64.0D, 105.5D);
		Launcher.tick(10);
		assertNull(speed.m_22111_(SLOWDOWN));
		player.m_6021_(0.5D, 64.0D, 0.5D);
		Launcher.tick(10);
		assertNotNull(speed.m_22111_(SLOWDOWN));
		Launcher.command("keplerstorm stop");
		// Stopping removes the modifier at once, without waiting for a tick.
		assertNull(speed.m_22111_(SLOWDOWN));
		assertEquals(0.1D, speed.m_22135_(), 1.0E-9);
	}

	@Test
	void stormStrikesExposedSurvivalPlayersOnly() {
		// In creative, 320 storm ticks must spawn no bolt; the same wait in survival must spawn
		// one that carries the marker name, is not visual-only and leaves the player below 20
		// health.
		player.m_143403_(GameType.CREATIVE);
		Launcher.command("keplerstorm start");
		Launcher.tick(320);
		assertTrue(BOLTS.isEmpty());
		player.m_143403_(GameType.SURVIVAL);
		Launcher.tick(320);
		assertFalse(BOLTS.isEmpty());
		LightningBolt bolt = BOLTS.get(0);
		assertEquals(KeplerStormServerHandler.STORM_LIGHTNING_MARKER, bolt.m_7770_().getString());
		assertFalse(bolt.isVisualOnly());
		assertTrue(player.m_21223_() < 20.0F);
	}

	@Test
	void stateFollowsThePlayerAcrossDimensionsThroughTheChannel() {
		Launcher.command("keplerstorm start");
		// One tick lets the sync message reach the client state.
		Launcher.tick(1);
		KeplerStormData data = KeplerStormData.get(kepler);
		assertTrue(KeplerStormClientState.isActive());
		assertEquals(data.getStormSeed(), KeplerStormClientState.getStormSeed());
		List<String> log = AliencraftKeplerMod.PACKET_HANDLER.log();
		assertTrue(log.contains("PLAY_TO_CLIENT KeplerStormSyncMessage 26 bytes"), log.toString());

		// Leaving Kepler drops the slowdown immediately, and on the next tick the client is told
		// there is no storm, so intensity reads 0.
		player.m_8999_(TestWorld.overworld(), 0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		assertNull(player.m_21051_(Attributes.f_22279_).m_22111_(SLOWDOWN));
		Launcher.tick(1);
		assertFalse(KeplerStormClientState.isActive());
		assertEquals(0.0F, KeplerStormClientState.getIntensity(0.0F));

		player.m_8999_(kepler, 0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		Launcher.tick(100);
		assertTrue(KeplerStormClientState.isActive());
		assertEquals(0.5F, KeplerStormClientState.getIntensity(0.0F), 0.1F);

		// Only messages logged after this point count: the server call below must itself send one
		// sync message of the same size.
		int sent = log.size();
		Launcher.server().m_6846_().m_11236_(player, false);
		assertEquals("PLAY_TO_CLIENT KeplerStormSyncMessage 26 bytes", log.get(sent));
	}
}
