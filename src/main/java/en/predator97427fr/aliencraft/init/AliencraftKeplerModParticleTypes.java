package en.predator97427fr.aliencraft.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's own particle types. The flamethrower types are registered by
 * FlamethrowerParticleTypes, not here.
 */
public class AliencraftKeplerModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "aliencraft_kepler");
	public static final RegistryObject<SimpleParticleType> BLOOD_PARTICLE = REGISTRY.register("blood_particle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> ELECTROPLANT_VORTEX_SAND = REGISTRY.register("electroplant_vortex_sand", () -> new SimpleParticleType(false));
}
