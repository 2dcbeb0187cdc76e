/*
 * Registers ElectroArcLightningRenderer's constructor as the renderer factory for the ELECTRO_ARC
 * entity type, on the client side of the mod event bus.
 */
package en.predator97427fr.aliencraft.client.renderer;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ElectroArcClientRegistration {
	private ElectroArcClientRegistration() {}

	/**
	 * Registers the renderer for the electro arc entity.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void registerRenderer(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(AliencraftKeplerModEntities.ELECTRO_ARC.get(), ElectroArcLightningRenderer::new);
	}
}
