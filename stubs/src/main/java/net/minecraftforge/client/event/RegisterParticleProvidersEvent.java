// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: client registration of particle providers; a sprite set holds the sprites its description file assets/<ns>/particles/<name>.json lists (none without the file, and picking from none fails as in the game).
package net.minecraftforge.client.event;

import net.minecraft.client.particle.ParticleEngine;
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
        net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.PARTICLE_TYPES.getKey(type);
        java.util.List<net.minecraft.client.renderer.texture.TextureAtlasSprite> sprites = new java.util.ArrayList<>();
        try (java.io.InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json")) {
            if (in != null) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"([^\"]+:[^\"]+)\"").matcher(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
                while (m.find())
                    sprites.add(new net.minecraft.client.renderer.texture.TextureAtlasSprite(new net.minecraft.resources.ResourceLocation(m.group(1))));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        engine.register(type, registration.m_107419_(random -> sprites.get(random.m_188503_(sprites.size()))));
    }
}
