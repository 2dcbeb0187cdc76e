/*
 * Registers seven particle types, all plain SimpleParticleType instances carrying no extra data,
 * under the aliencraft_kepler namespace through one DeferredRegister; the RegistryObjects stay
 * empty until that register has run.
 */
package en.predator97427fr.aliencraft.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's own particle types; the four flamethrower types are registered by
 * FlamethrowerParticleTypes.
 */
public class AliencraftKeplerModParticleTypes {
	/**
	 * The namespace here is the first half of each particle id, for example
	 * aliencraft_kepler:jungle_spores for JUNGLE_SPORES.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "aliencraft_kepler");
	/**
	 * The false argument leaves these particles subject to the client's usual particle limits, so
	 * they may be skipped by distance or by the particle setting instead of always being shown.
	 */
	public static final RegistryObject<SimpleParticleType> JUNGLE_SPORES = REGISTRY.register("jungle_spores", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> JUNGLE_SPELL_PARTICLE = REGISTRY.register("jungle_spell_particle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> JUNGLE_SPELL_PARTICLESMALL = REGISTRY.register("jungle_spell_particlesmall", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> BLOOD_PARTICLE = REGISTRY.register("blood_particle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SAND_PARTICLES = REGISTRY.register("sand_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> TOXIC_SPORES = REGISTRY.register("toxic_spores", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> ELECTROPLANT_VORTEX_SAND = REGISTRY.register("electroplant_vortex_sand", () -> new SimpleParticleType(false));
}
