/*
 * Adds each of the mod's particle types through the client level, takes the particle the client's
 * particle engine made, and ticks it to check motion and lifetime. add() assumes the new particle
 * is the last one in the engine's list, so it must be read right after each addition. One test
 * pairs every type with its particle class and checks that the sprite name equals the type's
 * registry id. The other two trace sand and vortex sand positions tick by tick, the second next to
 * a hatched electro plant.
 */
package en.predator97427fr.aliencraft.entity;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.client.particle.BloodParticleParticle;
import en.predator97427fr.aliencraft.client.particle.ElectroplantVortexSandParticle;
import en.predator97427fr.aliencraft.client.particle.JungleSpellParticleParticle;
import en.predator97427fr.aliencraft.client.particle.JungleSpellParticlesmallParticle;
import en.predator97427fr.aliencraft.client.particle.JungleSporesParticle;
import en.predator97427fr.aliencraft.client.particle.SandParticlesParticle;
import en.predator97427fr.aliencraft.client.particle.ToxicSporesParticle;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModParticleTypes;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod's particles as the client makes them when a level adds one (a /particle command or a particle packet). */
class ParticlesTest {
	/**
	 * One shared client instance. add() reads its level and particle list, and setUp resets the
	 * world before each test.
	 */
	private final Minecraft mc = Minecraft.m_91087_();

	@BeforeEach
	void setUp() {
		TestWorld.reset();
	}

	private Particle add(RegistryObject<SimpleParticleType> type, double x, double y, double z, double dx, double dy, double dz) {
		mc.f_91073_.m_7106_(type.get(), x, y, z, dx, dy, dz);
		List<Particle> particles = mc.f_91061_.particles();
		// Taking the last entry only works if the call added exactly one particle.
		return particles.get(particles.size() - 1);
	}

	@Test
	void eachTypeHasItsProviderAndTheSpriteItsDescriptionNames() {
		Object[][] types = {{AliencraftKeplerModParticleTypes.JUNGLE_SPORES, JungleSporesParticle.class}, {AliencraftKeplerModParticleTypes.JUNGLE_SPELL_PARTICLE, JungleSpellParticleParticle.class},
				{AliencraftKeplerModParticleTypes.JUNGLE_SPELL_PARTICLESMALL, JungleSpellParticlesmallParticle.class}, {AliencraftKeplerModParticleTypes.BLOOD_PARTICLE, BloodParticleParticle.class},
				{AliencraftKeplerModParticleTypes.SAND_PARTICLES, SandParticlesParticle.class}, {AliencraftKeplerModParticleTypes.TOXIC_SPORES, ToxicSporesParticle.class},
				{AliencraftKeplerModParticleTypes.ELECTROPLANT_VORTEX_SAND, ElectroplantVortexSandParticle.class}};
		for (Object[] type : types) {
			@SuppressWarnings("unchecked")
			RegistryObject<SimpleParticleType> id = (RegistryObject<SimpleParticleType>) type[0];
			Particle particle = add(id, 0.5D, 70.0D, 0.5D, 0.0D, 0.0D, 0.0D);
			assertInstanceOf((Class<?>) type[1], particle);
			// The sprite's text must equal the registry id string of the type that made it.
			assertEquals(id.getId().toString(), ((TextureSheetParticle) particle).sprite().toString());
		}
	}

	@Test
	void sandAlwaysDriftsNorthAndFallsSlowly() {
		// The speed of 1 on every axis is ignored: after one tick x stays 0.5, z goes from 0.5 to
		// 0, which is north, and y falls by 0.04 x 0.01 = 0.0004.
		Particle sand = add(AliencraftKeplerModParticleTypes.SAND_PARTICLES, 0.5D, 70.0D, 0.5D, 1.0D, 1.0D, 1.0D);
		Launcher.tick(1);
		assertEquals(0.5D, sand.x(), 1.0E-9D);
		assertEquals(70.0D - 0.04D * 0.01D, sand.y(), 1.0E-9D);
		assertEquals(0.0D, sand.z(), 1.0E-9D);
		Launcher.tick(29);
		// After 30 ticks in all, the sand is gone.
		assertFalse(sand.m_107276_(), "gone within 29 ticks");
	}

	@Test
	void vortexSandWhirlsOutwardAndVanishesAtAPlant() {
		Hatch.floor(TestWorld.kepler(), 8, 63);
		// The plant is hatched and ticked once so that it exists when the second particle is added
		// one block above it.
		ElectroPlantEntity plant = Hatch.egg(AliencraftKeplerModItems.ELECTRO_PLANT_SPAWN_EGG, new BlockPos(5, 63, 5));
		Launcher.tick(1);
		Particle sand = add(AliencraftKeplerModParticleTypes.ELECTROPLANT_VORTEX_SAND, -3.0D, 70.0D, 0.5D, 0.1D, 0.05D, 0.0D);
		Particle atPlant = add(AliencraftKeplerModParticleTypes.ELECTROPLANT_VORTEX_SAND, plant.m_20185_(), plant.m_20186_() + 1.0D, plant.m_20189_(), 0.0D, 0.0D, 0.0D);
		Launcher.tick(2);
		// Horizontal speed x1.045 and vertical x0.96 a tick, no gravity.
		assertEquals(-3.0D + 0.1D + 0.1045D, sand.x(), 1.0E-9D);
		assertEquals(70.0D + 0.05D + 0.048D, sand.y(), 1.0E-9D);
		assertTrue(sand.m_107276_());
		// The particle added at the plant is gone after two ticks, while the one far from it lives
		// on.
		assertFalse(atPlant.m_107276_());
		// A lifetime of at most 64 ticks ends on the tick after it: 65 ticks in all.
		Launcher.tick(63);
		assertFalse(sand.m_107276_(), "gone after its lifetime");
	}
}
