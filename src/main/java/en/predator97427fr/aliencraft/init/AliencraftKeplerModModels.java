package en.predator97427fr.aliencraft.init;

import en.predator97427fr.aliencraft.client.model.Modelalien_rifle_animated_Converted;
import en.predator97427fr.aliencraft.client.model.Modelelectrogun;
import en.predator97427fr.aliencraft.client.model.Modelflamethrower;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gives each model's layer its geometry, so renderers can bake the model from the layer.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class AliencraftKeplerModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelelectrogun.LAYER_LOCATION, Modelelectrogun::createBodyLayer);
		event.registerLayerDefinition(Modelflamethrower.LAYER_LOCATION, Modelflamethrower::createBodyLayer);
		event.registerLayerDefinition(Modelalien_rifle_animated_Converted.LAYER_LOCATION, Modelalien_rifle_animated_Converted::createBodyLayer);
	}
}
