/*
 * Registers four flame particle types with the particle registry when the mod-bus registration
 * event fires. Each type is built once as a static constant and paired with a fixed id in the
 * mod's namespace. The registration suppliers hand back those same constants, so code that spawns
 * these particles and code that binds client providers to them share one instance per type.
 */
package en.predator97427fr.aliencraft.init;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "aliencraft_kepler")
public final class FlamethrowerParticleTypes {

    public static final ResourceLocation FLAMETHROWER_FIRE_ID = new ResourceLocation("aliencraft_kepler", "flamethrower_fire");
    public static final ResourceLocation FLAMETHROWER_FIRE_SMALL_ID = new ResourceLocation("aliencraft_kepler", "flamethrower_fire_small");
    public static final ResourceLocation FLAMETHROWER_FIRE_TINY_ID = new ResourceLocation("aliencraft_kepler", "flamethrower_fire_tiny");
    public static final ResourceLocation FLAMETHROWER_FIRE_LARGE_ID = new ResourceLocation("aliencraft_kepler", "flamethrower_fire_large");

    /**
     * The false flag leaves each particle subject to the client's normal particle limits. These
     * instances must be the ones registered, because particle lookups compare types by identity.
     */
    public static final SimpleParticleType FLAMETHROWER_FIRE = new SimpleParticleType(false);
    public static final SimpleParticleType FLAMETHROWER_FIRE_SMALL = new SimpleParticleType(false);
    public static final SimpleParticleType FLAMETHROWER_FIRE_TINY = new SimpleParticleType(false);
    public static final SimpleParticleType FLAMETHROWER_FIRE_LARGE = new SimpleParticleType(false);

    private FlamethrowerParticleTypes() {
    }

    /**
     * RegisterEvent fires once for each registry. Each event.register call takes effect only when
     * the event's key is PARTICLE_TYPES and is ignored for every other registry, so running this
     * method repeatedly registers each id only once.
     */
    @SubscribeEvent
    public static void register(RegisterEvent event) {
        event.register(ForgeRegistries.Keys.PARTICLE_TYPES,
                FLAMETHROWER_FIRE_ID,
                () -> FLAMETHROWER_FIRE);
        event.register(ForgeRegistries.Keys.PARTICLE_TYPES,
                FLAMETHROWER_FIRE_SMALL_ID,
                () -> FLAMETHROWER_FIRE_SMALL);
        event.register(ForgeRegistries.Keys.PARTICLE_TYPES,
                FLAMETHROWER_FIRE_TINY_ID,
                () -> FLAMETHROWER_FIRE_TINY);
        event.register(ForgeRegistries.Keys.PARTICLE_TYPES,
                FLAMETHROWER_FIRE_LARGE_ID,
                () -> FLAMETHROWER_FIRE_LARGE);
    }
}
