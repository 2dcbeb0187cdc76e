/*
 * Client-only particle wiring: when the client fires RegisterParticleProvidersEvent, the static
 * handler pairs each custom particle type from AliencraftKeplerModParticleTypes with a factory
 * method on its own particle class. The annotation puts the handler on the mod event bus and only
 * on the physical client, so a dedicated server never loads these client particle classes. Each
 * registered type gets a sprite set that the game fills from the particle's texture definition,
 * and the factory receives that set.
 */
package en.predator97427fr.aliencraft.init;

import en.predator97427fr.aliencraft.client.particle.BloodParticleParticle;
import en.predator97427fr.aliencraft.client.particle.ElectroplantVortexSandParticle;
import en.predator97427fr.aliencraft.client.particle.JungleSpellParticleParticle;
import en.predator97427fr.aliencraft.client.particle.JungleSpellParticlesmallParticle;
import en.predator97427fr.aliencraft.client.particle.JungleSporesParticle;
import en.predator97427fr.aliencraft.client.particle.SandParticlesParticle;
import en.predator97427fr.aliencraft.client.particle.ToxicSporesParticle;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this subscriber off dedicated servers, and Bus.MOD is needed because
 * RegisterParticleProvidersEvent is posted on the mod bus, not the game bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class AliencraftKeplerModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// The event is posted after registries are filled, so get() resolves here; the method
		// reference must accept a SpriteSet and return a ParticleProvider.
		event.registerSpriteSet(AliencraftKeplerModParticleTypes.JUNGLE_SPORES.get(), JungleSporesParticle::provider);
		event.registerSpriteSet(AliencraftKeplerModParticleTypes.JUNGLE_SPELL_PARTICLE.get(),
				JungleSpellParticleParticle::provider);
		event.registerSpriteSet(AliencraftKeplerModParticleTypes.JUNGLE_SPELL_PARTICLESMALL.get(),
				JungleSpellParticlesmallParticle::provider);
		event.registerSpriteSet(AliencraftKeplerModParticleTypes.BLOOD_PARTICLE.get(),
				BloodParticleParticle::provider);
		event.registerSpriteSet(AliencraftKeplerModParticleTypes.SAND_PARTICLES.get(),
				SandParticlesParticle::provider);
		event.registerSpriteSet(AliencraftKeplerModParticleTypes.TOXIC_SPORES.get(),
				ToxicSporesParticle::provider);
		// A type that is registered but never paired here has no provider, so the client cannot
		// build that particle.
		event.registerSpriteSet(AliencraftKeplerModParticleTypes.ELECTROPLANT_VORTEX_SAND.get(),
				ElectroplantVortexSandParticle::provider);
	}
}
