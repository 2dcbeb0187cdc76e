// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: client registration of particle providers.
package net.minecraftforge.client.event;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
    private final ParticleEngine engine;

    public RegisterParticleProvidersEvent(ParticleEngine engine) {
        this.engine = engine;
    }

    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        engine.register(type, registration.m_107419_(new SpriteSet() {
        }));
    }
}
