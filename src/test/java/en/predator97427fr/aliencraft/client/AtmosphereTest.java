/*
 * Drives the Kepler client through a test world: each test starts or stops a storm with server
 * commands, moves the shared game clock by ticking or by writing to it, renders a frame, then
 * reads what the render system, sound lists and camera recorded. setUp leaves the player in
 * creative mode with no storm running. It also makes a jungle square around (3050, 3050), which
 * the tests teleport into to change biome, while the reset position is desert. Storm strength
 * follows the level's game time, so adding to gameTime jumps the storm ahead without running
 * ticks.
 */
package en.predator97427fr.aliencraft.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexFormat;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.entity.ElectroPlantEntity;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.keplerstorm.client.KeplerStormLightningBoltRenderer;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Kepler client: storm fog, storm bolts, the sky, ambient loops and the electro plant's camera shake. */
class AtmosphereTest {
	/**
	 * Red channel the storm fog reaches at full strength in the desert and in the jungle; the fog
	 * test interpolates toward these values.
	 */
	static final float DESERT_RED = 0.5176471F, JUNGLE_RED = 0.21960784F;
	/**
	 * A plain block placed over the player to cut off sky light in the ambient-loop test.
	 */
	static final Block ROOF = new Block();
	private final Minecraft mc = Minecraft.m_91087_();
	private ServerPlayer player;
	private ServerLevel kepler;

	@BeforeEach
	void setUp() {
		player = TestWorld.reset();
		// A storm left running while the player was away is stopped now that the player is back.
		Launcher.command("keplerstorm stop");
		player.m_143403_(GameType.CREATIVE);
		kepler = TestWorld.kepler();
		// Turns the range from (3000, -64, 3000) to (3100, 319, 3100) into kepler_jungle; the
		// tests enter it at (3050.5, 64, 3050.5).
		kepler.setBiome(new BlockPos(3000, -64, 3000), new BlockPos(3100, 319, 3100), ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("aliencraft_kepler", "kepler_jungle")));
	}

	/** Starts a storm and jumps the clock the given number of ticks into it. */
	private void storm(int ticksIn) {
		Launcher.command("keplerstorm start");
		// Only the clock moves and no tick runs here, so callers tick or render afterwards to see
		// the new strength.
		kepler.shared().gameTime += ticksIn;
	}

	private List<RenderSystem.Draw> frame() {
		// The draw list is shared and handed back live, so it is cleared first, and the next
		// frame() call empties a list that an earlier call returned.
		RenderSystem.draws().clear();
		mc.f_91063_.renderLevel();
		return RenderSystem.draws();
	}

	@Test
	void stormTintsAndClosesTheFogAsItRampsAndFollowsTheBiome() {
		Launcher.command("keplerstorm start");
		// The asserted strengths fit 3t² − 2t³ with t = ticks / 200: at 50 ticks t is 0.25, giving
		// 0.1875 − 0.03125 = 0.15625, and at 100 ticks t is 0.5, giving 0.5.
		Launcher.tick(50);
		frame();
		// 50 ticks in the intensity is 0.15625: from the desert biome's fog colour and the vanilla distances (192, 172.8) toward the desert storm.
		assertEquals(220 / 255.0F + 0.15625F * (DESERT_RED - 220 / 255.0F), RenderSystem.getShaderFogColor()[0], 1.0E-5);
		// At full strength the fog end drops by 152, from 192 to 40, and the start heads for 5.6,
		// which is 0.14 of 40.
		assertEquals(192.0F - 0.15625F * 152.0F, RenderSystem.getShaderFogEnd(), 1.0E-4);
		assertEquals(172.8F - 0.15625F * (172.8F - 5.6F), RenderSystem.getShaderFogStart(), 1.0E-4);
		// Storm fog is spherical; the overworld check at the end expects the cylinder again.
		assertEquals(FogShape.SPHERE, RenderSystem.getShaderFogShape());
		Launcher.tick(50);
		frame();
		// At 100 ticks the strength is 0.5, so the end is 192 − 0.5 × 152 = 116.
		assertEquals(116.0F, RenderSystem.getShaderFogEnd(), 1.0E-4);

		// At full strength the jungle is reached 8 % per tick from the biome check on.
		kepler.shared().gameTime += 200;
		player.m_6021_(3050.5D, 64.0D, 3050.5D);
		Launcher.tick(1);
		frame();
		assertEquals(DESERT_RED + 0.08F * (JUNGLE_RED - DESERT_RED), RenderSystem.getShaderFogColor()[0], 1.0E-5);
		// The jungle's full-storm end is 56, so 40 + 0.08 × (56 − 40) = 41.28, and the start keeps
		// the 0.14 ratio.
		assertEquals(41.28F, RenderSystem.getShaderFogEnd(), 1.0E-4);
		assertEquals(41.28F * 0.14F, RenderSystem.getShaderFogStart(), 1.0E-4);
		Launcher.tick(60);
		frame();
		// Sixty more ticks nearly finish the blend, which is why the tolerance is 0.01.
		assertEquals(JUNGLE_RED, RenderSystem.getShaderFogColor()[0], 0.01);

		// Near the end it fades out again; in another dimension the fog is the vanilla one.
		kepler.shared().gameTime += 3600 - 362 - 50;
		Launcher.tick(1);
		frame();
		assertEquals(56.0F + (192.0F - 56.0F) * (1 - 0.15625F), RenderSystem.getShaderFogEnd(), 0.02);
		// In the overworld all storm fog is gone one tick later, and colour, end and shape are
		// back to the defaults.
		player.m_8999_(TestWorld.overworld(), 0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		Launcher.tick(1);
		frame();
		assertEquals(0xC0 / 255.0F, RenderSystem.getShaderFogColor()[0], 1.0E-6);
		assertEquals(192.0F, RenderSystem.getShaderFogEnd());
		assertEquals(FogShape.CYLINDER, RenderSystem.getShaderFogShape());
	}

	@Test
	void desertStormDrawsOrangeBoltsAndThunderOnTheClientOnly() {
		kepler.shared().dayTime = 6000;
		// Sounds played on the client level; clearing the list first keeps only this test's
		// thunder.
		List<Level.PlayedSound> sounds = mc.f_91073_.playedSounds();
		sounds.clear();
		Launcher.command("keplerstorm start");
		Launcher.tick(40);
		// At 40 ticks, t = 0.2 gives a strength of 0.12 − 0.016 = 0.104, which is below the 0.15 a
		// bolt needs.
		assertTrue(sounds.isEmpty(), "no bolt under 0.15");
		kepler.shared().gameTime += 200;
		Launcher.tick(60);
		List<Level.PlayedSound> thunder = sounds.stream().filter(s -> s.sound() == SoundEvents.f_12090_).toList();
		assertEquals(1, thunder.size(), "one thunder per 100..220 ticks");
		assertEquals(SoundSource.WEATHER, thunder.get(0).category());
		assertEquals(1.1F, thunder.get(0).volume(), 1.0E-6);
		assertTrue(thunder.get(0).pitch() >= 0.9F * 0.94F && thunder.get(0).pitch() <= 1.06F * 0.94F);

		// In full storm the sky is hidden: what a frame draws is the live bolts.
		for (int i = 0; i < 20 && frame().isEmpty(); i++)
			Launcher.tick(1);
		// The loop ticks until a frame draws something, for at most 20 ticks; that frame must hold
		// a single draw with every bolt in one buffer.
		assertEquals(1, RenderSystem.draws().size());
		RenderSystem.Draw bolts = RenderSystem.draws().get(0);
		BufferBuilder.RenderedBuffer buffer = bolts.buffer();
		assertEquals(VertexFormat.Mode.QUADS, buffer.mode());
		assertSame(DefaultVertexFormat.f_85815_, buffer.format());
		// Bolts are drawn blended, without culling or depth writes, and the render state is back
		// to default after the frame.
		assertTrue(bolts.blend() && !bolts.cull() && !bolts.depthMask());
		assertTrue(RenderSystem.isDefaultState());
		// 8 segments of 3 layers of 2 quads a bolt; glow first, then band and core.
		assertTrue(!buffer.vertices().isEmpty() && buffer.vertices().size() % 192 == 0, "" + buffer.vertices().size());
		// A segment holds 24 vertices, 8 for each layer, so vertex 0 opens the glow and vertex 16
		// opens the core of the first segment.
		BufferBuilder.Vertex glow = buffer.vertices().get(0), core = buffer.vertices().get(16);
		assertEquals(86 / 255.0F, glow.green(), 1.0E-6);
		assertEquals(218 / 255.0F, core.green(), 1.0E-6);
		assertEquals(112 / 255.0F, core.blue(), 1.0E-6);
		double eye = mc.f_91074_.m_20188_();
		// Vertices are placed relative to the eye, so a highest vertex at 122 − eye height puts
		// the bolt tops at world height 122.
		assertEquals(122.0D - eye, buffer.vertices().stream().mapToDouble(BufferBuilder.Vertex::y).max().orElseThrow(), 1.0E-3);

		// In the jungle no new bolt comes and the live ones fade.
		player.m_6021_(3050.5D, 64.0D, 3050.5D);
		Launcher.tick(20);
		// Twenty ticks in the jungle are enough for the live bolts to fade out: no draw in the
		// bolt vertex format is left.
		assertTrue(frame().stream().noneMatch(d -> d.buffer().format() == DefaultVertexFormat.f_85815_));
	}

	@Test
	void stormBoltsAloneRenderOrangeThroughTheirRenderer() {
		// Three client-side bolts; only the name given below decides whether one is drawn as a
		// storm bolt.
		LightningBolt marked = EntityType.f_20465_.m_20615_(mc.f_91073_), twin = EntityType.f_20465_.m_20615_(mc.f_91073_), plain = EntityType.f_20465_.m_20615_(mc.f_91073_);
		// The Kepler renderer is looked up from the lightning entity type, so plain bolts pass
		// through it too.
		assertInstanceOf(KeplerStormLightningBoltRenderer.class, mc.m_91290_().m_114382_(marked));
		marked.m_6593_(Component.m_237113_("aliencraft_kepler:kepler_storm_lightning"));
		twin.m_6593_(Component.m_237113_("aliencraft_kepler:kepler_storm_lightning"));
		// Sharing f_20859_ with the marked bolt makes the twin produce the very same vertices, as
		// the equality below checks.
		twin.f_20859_ = marked.f_20859_;
		plain.m_6593_(Component.m_237113_("lightning"));
		List<BufferBuilder.Vertex> drawn = draw(marked), again = draw(twin);
		// 4 width passes of 14 segments (8 main, 3 and 3 in the branches), 3 shells of 4 quads each.
		assertEquals(2688, drawn.size());
		assertEquals(drawn, again);
		// One shell of a segment is 4 quads, or 16 vertices, so indices 0, 16 and 32 are the first
		// vertices of the outer, body and core shells.
		BufferBuilder.Vertex outer = drawn.get(0), body = drawn.get(16), core = drawn.get(32);
		assertEquals(List.of(1.0F, 0.34F, 0.03F, 0.055F), List.of(outer.red(), outer.green(), outer.blue(), outer.alpha()));
		assertEquals(List.of(1.0F, 0.56F, 0.09F, 0.115F), List.of(body.red(), body.green(), body.blue(), body.alpha()));
		assertEquals(List.of(1.0F, 0.86F, 0.44F, 0.2F), List.of(core.red(), core.green(), core.blue(), core.alpha()));
		// Drawn at the origin, the bolt stays between heights 0 and 128.
		assertTrue(drawn.stream().allMatch(v -> v.y() >= 0.0F && v.y() <= 128.0F));
		// A bolt without the storm name puts nothing into the lightning buffer.
		assertTrue(draw(plain).isEmpty());
	}

	/**
	 * Renders the bolt at the origin, with zero rotation and partial tick, into a fresh buffer
	 * source, then reads what was recorded for the lightning render type; a missing buffer means
	 * nothing was drawn and gives an empty list.
	 */
	private List<BufferBuilder.Vertex> draw(LightningBolt bolt) {
		MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
		mc.m_91290_().m_114384_(bolt, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F, new PoseStack(), buffers, 0xF000F0);
		BufferBuilder lightning = buffers.recorded().get(RenderType.m_110502_());
		return lightning == null ? List.of() : lightning.vertices();
	}

	@Test
	void keplerSkyShowsStarsAtNightAndFadesWithTheStorm() {
		// Day time 18000 is midnight; the frame then draws stars, sun, moon and planet in that
		// order.
		kepler.shared().dayTime = 18000;
		List<RenderSystem.Draw> night = frame();
		assertEquals(4, night.size());
		RenderSystem.Draw stars = night.get(0), sun = night.get(1), moon = night.get(2), planet = night.get(3);
		assertEquals(6000, stars.buffer().vertices().size());
		assertEquals("aliencraft_kepler:textures/environment/kepler_sun.png", sun.texture().toString());
		assertEquals("aliencraft_kepler:textures/environment/kepler_moon.png", moon.texture().toString());
		assertEquals("aliencraft_kepler:textures/environment/kepler_planet.png", planet.texture().toString());
		// The sun is drawn blended, unculled, without depth test or depth writes, and at full
		// alpha.
		assertTrue(sun.blend() && !sun.cull() && !sun.depthTest() && !sun.depthMask() && sun.color()[3] == 1.0F);
		assertTrue(RenderSystem.isDefaultState());
		// Half-sizes 210, 150, 56 at distance 100, whatever the rotation.
		assertEquals(Math.sqrt(2 * 210 * 210 + 100 * 100), length(sun.buffer().vertices().get(0)), 1.0E-3);
		assertEquals(Math.sqrt(2 * 150 * 150 + 100 * 100), length(moon.buffer().vertices().get(2)), 1.0E-3);
		assertEquals(Math.sqrt(2 * 56 * 56 + 100 * 100), length(planet.buffer().vertices().get(3)), 1.0E-3);

		// At noon no stars; the sun is overhead and the moon under foot.
		kepler.shared().dayTime = 6000;
		List<RenderSystem.Draw> noon = frame();
		// At 6000 the stars are gone, so index 0 is the sun and index 1 is the moon.
		assertEquals(3, noon.size());
		assertTrue(noon.get(0).buffer().vertices().stream().allMatch(v -> Math.abs(v.y() - 100.0F) < 1.0E-3));
		assertTrue(noon.get(1).buffer().vertices().stream().allMatch(v -> Math.abs(v.y() + 100.0F) < 1.0E-3));

		storm(100);
		Launcher.tick(1);
		// Started and moved 100 ticks, then one tick more: t = 0.505 gives 3t² − 2t³ = 0.5075, and
		// the sky's alpha is 1 minus that strength.
		assertEquals(1.0F - 0.5075F, frame().get(0).color()[3], 1.0E-3);
		kepler.shared().gameTime += 200;
		// At full strength the sky draws nothing, and the render state is still left at default.
		assertTrue(frame().isEmpty());
		assertTrue(RenderSystem.isDefaultState());
	}

	private static double length(BufferBuilder.Vertex v) {
		return Math.sqrt(v.x() * v.x() + v.y() * v.y() + v.z() * v.z());
	}

	@Test
	void ambientLoopsFollowBiomeSkyDepthAndStorm() {
		// Ten ticks let the desert loop start at the reset position.
		Launcher.tick(10);
		AbstractTickableSoundInstance desert = loop("kepler_desert");
		assertEquals(SoundSource.AMBIENT, desert.source());
		// Relative and without attenuation, the loop plays at the listener wherever it is.
		assertTrue(desert.looping() && desert.relative() && desert.attenuation() == SoundInstance.Attenuation.NONE);
		assertEquals(0.65F, target(desert), 1.0E-3);
		kepler.m_46597_(new BlockPos(0, 70, 0), ROOF.m_49966_());
		assertEquals(0.12F, target(desert), 1.0E-3);
		// With the roof still in place, a storm 300 ticks in doubles the covered target from 0.12
		// to 0.24.
		storm(300);
		assertEquals(0.24F, target(desert), 1.0E-3);
		// Stopped so that the jungle checks below run without a storm.
		Launcher.command("keplerstorm stop");

		player.m_6021_(3050.5D, 64.0D, 3050.5D);
		Launcher.tick(10);
		AbstractTickableSoundInstance jungle = loop("alien_jungle_ambient");
		assertEquals(0.80F, target(jungle), 1.0E-3);
		// Ten blocks under a roof with no sky light.
		kepler.m_46597_(new BlockPos(3050, 63, 3050), ROOF.m_49966_());
		player.m_6021_(3050.5D, 54.0D, 3050.5D);
		assertEquals(0.154F, target(jungle), 1.0E-3);
		// The desert loop is still live and now aims at zero.
		assertEquals(0.0F, target(desert), 1.0E-3);

		// Back in the desert its fading loop goes on; the jungle loop fades until it stops, and coming back starts a new one.
		player.m_6021_(0.5D, 64.0D, 0.5D);
		Launcher.tick(10);
		assertSame(desert, loop("kepler_desert"));
		// Allows up to 600 ticks for the jungle loop to fade and mark itself stopped.
		for (int i = 0; i < 600 && !jungle.m_7801_(); i++)
			Launcher.tick(1);
		assertTrue(jungle.m_7801_() && jungle.volume() < 0.01F);
		player.m_6021_(3050.5D, 64.0D, 3050.5D);
		Launcher.tick(10);
		assertNotSame(jungle, loop("alien_jungle_ambient"));

		// Leaving the world stops every sound; back in it, a new loop starts.
		jungle = loop("alien_jungle_ambient");
		mc.disconnect();
		// Reconnecting the same server player brings the client back into the world.
		mc.connect(player);
		Launcher.tick(10);
		assertNotSame(jungle, loop("alien_jungle_ambient"));
	}

	/** The live loop of that sound. */
	private AbstractTickableSoundInstance loop(String sound) {
		// Matches on the path of the sound's id, skips stopped sounds and keeps the last match in
		// the played list; orElseThrow fails the test when no such loop is live.
		return mc.m_91106_().played().stream().filter(s -> s instanceof AbstractTickableSoundInstance t && !t.m_7801_() && t.sound().m_11660_().m_135815_().equals(sound))
				.map(AbstractTickableSoundInstance.class::cast).reduce((a, b) -> b).orElseThrow();
	}

	/** The volume the loop eases toward (1.5 % of the gap a tick), once its next check has run. */
	private static float target(AbstractTickableSoundInstance sound) {
		Launcher.tick(10);
		float before = sound.volume();
		Launcher.tick(1);
		// One tick closes 1.5 % of the gap, so the gap is the step divided by 0.015; for example,
		// a step of 0.00225 from 0.5 gives 0.5 + 0.15 = 0.65.
		return before + (sound.volume() - before) / 0.015F;
	}

	@Test
	void aStrikingElectroPlantShakesTheCameraWithinTwelveBlocks() {
		ElectroPlantEntity plant = AliencraftKeplerModEntities.ELECTRO_PLANT.get().m_262496_(kepler, new BlockPos(6, 64, 0), MobSpawnType.SPAWN_EGG);
		// A hit from the player sets the plant striking, with its vortex on.
		plant.m_6469_(kepler.m_269111_().m_269075_(player), 1.0F);
		assertTrue(plant.isVortexActive());
		// One tick brings the plant to the client.
		Launcher.tick(1);
		// The client's copy of the plant, as the spawn and entity-data packets make it.
		ElectroPlantEntity seen = (ElectroPlantEntity) mc.f_91073_.entities().stream().filter(e -> e.m_19879_() == plant.m_19879_()).findFirst().orElseThrow();
		seen.m_6034_(6.5D, 64.0D, 0.5D);
		try {
			frame();
			Camera camera = mc.f_91063_.m_109153_();
			// The shake runs on the local player's tick count times 1.95; each camera angle is a
			// sine or cosine of that value with its own frequency and amplitude, scaled by 0.25 at
			// this spot.
			float t = mc.f_91074_.f_19797_ * 1.95F;
			assertEquals(Mth.m_14031_(t * 2.7F) * 4.8F * 0.25F, camera.m_90589_(), 1.0E-5);
			assertEquals(Mth.m_14089_(t * 3.4F) * 3.8F * 0.25F, camera.m_90590_(), 1.0E-5);
			assertEquals(Mth.m_14031_(t * 2.1F) * 2.0F * 0.25F, camera.roll(), 1.0E-5);
			// At (12.6, 64, 0.5) the plant is beyond twelve blocks, and the camera is not shaken.
			seen.m_6034_(12.6D, 64.0D, 0.5D);
			frame();
			assertEquals(0.0F, camera.m_90589_());
			seen.m_6034_(6.5D, 64.0D, 0.5D);
			// Setting the action data to 0 on the client copy ends the strike, and with it the
			// roll.
			seen.m_20088_().m_135381_(ElectroPlantEntity.DATA_ACTION, (byte) 0);
			frame();
			assertEquals(0.0F, camera.roll());
		} finally {
			// The client copy is removed even when an assertion fails.
			seen.m_146870_();
		}
	}
}
