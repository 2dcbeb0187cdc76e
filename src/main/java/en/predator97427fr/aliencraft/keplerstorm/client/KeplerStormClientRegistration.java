/*
 * Registers, on the client-only mod event bus, KeplerStormLightningBoltRenderer as the renderer
 * for the EntityType.f_20465_ entity type; that renderer draws storm-marked bolts itself and
 * passes every other bolt to its parent class.
 */
package en.predator97427fr.aliencraft.keplerstorm.client;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class KeplerStormClientRegistration {
    private KeplerStormClientRegistration() {
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(EntityType.f_20465_, KeplerStormLightningBoltRenderer::new);
    }
}
