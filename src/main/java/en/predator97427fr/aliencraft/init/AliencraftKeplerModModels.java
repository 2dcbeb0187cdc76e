/*
 * Pairs each model class's LAYER_LOCATION with its createBodyLayer factory during the client's
 * layer-definition event. The event stores the method references, and the game later calls each
 * factory to build the geometry that renderers bake through their layer location. A model whose
 * pair is missing here has no geometry under its location, and baking it fails with an exception
 * when its renderer is created.
 */
package en.predator97427fr.aliencraft.init;

import en.predator97427fr.aliencraft.client.model.ModelElectro_Plant;
import en.predator97427fr.aliencraft.client.model.ModelXenoscorpion;
import en.predator97427fr.aliencraft.client.model.Modelstabber;
import en.predator97427fr.aliencraft.client.model.Modelxenoscorpion_surface;
import en.predator97427fr.aliencraft.client.model.Modelaegis;
import en.predator97427fr.aliencraft.client.model.Modelancient_beetle;
import en.predator97427fr.aliencraft.client.model.Modelburrower;
import en.predator97427fr.aliencraft.client.model.Modellog_phasma_generic;
import en.predator97427fr.aliencraft.client.model.ModelCarnivorous_Plant;
import en.predator97427fr.aliencraft.client.model.ModelAuto_turret;
import en.predator97427fr.aliencraft.client.model.Modeltree_mite;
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
	// Runs once on the client mod bus; the order of the calls does not matter, because each pair
	// is keyed by its own location.
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each createBodyLayer is a static no-argument method that returns the layer definition,
		// which is what lets it be passed here as a method reference.
		event.registerLayerDefinition(Modelelectrogun.LAYER_LOCATION, Modelelectrogun::createBodyLayer);
		event.registerLayerDefinition(Modelflamethrower.LAYER_LOCATION, Modelflamethrower::createBodyLayer);
		event.registerLayerDefinition(Modelalien_rifle_animated_Converted.LAYER_LOCATION, Modelalien_rifle_animated_Converted::createBodyLayer);
		event.registerLayerDefinition(ModelElectro_Plant.LAYER_LOCATION, ModelElectro_Plant::createBodyLayer);
		event.registerLayerDefinition(ModelXenoscorpion.LAYER_LOCATION, ModelXenoscorpion::createBodyLayer);
		event.registerLayerDefinition(Modelstabber.LAYER_LOCATION, Modelstabber::createBodyLayer);
		event.registerLayerDefinition(Modelxenoscorpion_surface.LAYER_LOCATION, Modelxenoscorpion_surface::createBodyLayer);
		event.registerLayerDefinition(Modelaegis.LAYER_LOCATION, Modelaegis::createBodyLayer);
		event.registerLayerDefinition(Modelancient_beetle.LAYER_LOCATION, Modelancient_beetle::createBodyLayer);
		event.registerLayerDefinition(Modelburrower.LAYER_LOCATION, Modelburrower::createBodyLayer);
		event.registerLayerDefinition(Modellog_phasma_generic.LAYER_LOCATION, Modellog_phasma_generic::createBodyLayer);
		event.registerLayerDefinition(ModelCarnivorous_Plant.LAYER_LOCATION, ModelCarnivorous_Plant::createBodyLayer);
		event.registerLayerDefinition(ModelAuto_turret.LAYER_LOCATION, ModelAuto_turret::createBodyLayer);
		event.registerLayerDefinition(Modeltree_mite.LAYER_LOCATION, Modeltree_mite::createBodyLayer);
	}
}
