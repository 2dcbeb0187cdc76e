/*
 * Binds the mod's entity types listed below to renderer factories on the client. Forge finds the
 * class through its client-only, mod-bus subscriber annotation and calls the static handler when
 * it fires EntityRenderersEvent.RegisterRenderers. Each call pairs a type, fetched from its
 * RegistryObject, with a constructor reference that the game later invokes with a renderer
 * context. Because the class is limited to Dist.CLIENT, none of the renderer classes are loaded on
 * a dedicated server.
 */
package en.predator97427fr.aliencraft.init;

import en.predator97427fr.aliencraft.client.renderer.AegisRenderer;
import en.predator97427fr.aliencraft.client.renderer.AncientBeetleRenderer;
import en.predator97427fr.aliencraft.client.renderer.BurrowerRenderer;
import en.predator97427fr.aliencraft.client.renderer.ElectroPlantRenderer;
import en.predator97427fr.aliencraft.client.renderer.FlamesRenderer;
import en.predator97427fr.aliencraft.client.renderer.GiantStickBugRenderer;
import en.predator97427fr.aliencraft.client.renderer.GiantcarnivorousPlantRenderer;
import en.predator97427fr.aliencraft.client.renderer.MiteTrapRenderer;
import en.predator97427fr.aliencraft.client.renderer.RogueAutoTurretRenderer;
import en.predator97427fr.aliencraft.client.renderer.StabberRenderer;
import en.predator97427fr.aliencraft.client.renderer.TreeMiteRenderer;
import en.predator97427fr.aliencraft.client.renderer.XenoscorpionRenderer;
import en.predator97427fr.aliencraft.client.renderer.XenoscorpionSurfaceRenderer;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gives each entity type its renderer on the client; the electro arc registers its own. Types with
 * nothing to draw get the host's renderer that draws nothing.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AliencraftKeplerModEntityRenderers {
	/**
	 * Must stay static: the class-level subscriber annotation registers the class itself, so Forge
	 * only picks up static handlers, and the parameter type decides which event this method
	 * receives.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each get() resolves an entity type, which works here because entity types are already
		// registered when this event fires. The constructor reference is not called at this point
		// but stored as the factory for that type.
		event.registerEntityRenderer(AliencraftKeplerModEntities.XENOSCORPION_SURFACE.get(), XenoscorpionSurfaceRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.XENOSCORPION.get(), XenoscorpionRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.BURROWER.get(), BurrowerRenderer::new);
		// NoopRenderer::new fits the same factory shape as the mod's own renderers, and the
		// renderer it builds draws nothing for the type. The same choice is made for BULLET and
		// ALIENRIFLEPROJECTILE below.
		event.registerEntityRenderer(AliencraftKeplerModEntities.MEDUSOMORPH.get(), NoopRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.STABBER.get(), StabberRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.ELECTRO_PLANT.get(), ElectroPlantRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.ROGUE_AUTO_TURRET.get(), RogueAutoTurretRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.BULLET.get(), NoopRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.ALIENRIFLEPROJECTILE.get(), NoopRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.FLAMES.get(), FlamesRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.AEGIS.get(), AegisRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.ANCIENT_BEETLE.get(), AncientBeetleRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.GIANT_STICK_BUG.get(), GiantStickBugRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.GIANTCARNIVOROUS_PLANT.get(), GiantcarnivorousPlantRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.TREE_MITE.get(), TreeMiteRenderer::new);
		event.registerEntityRenderer(AliencraftKeplerModEntities.MITE_TRAP.get(), MiteTrapRenderer::new);
	}
}
