/*
 * Advances a second level's clock when a sleep finishes in the Kepler dimension. Sleeping there
 * then also moves that level's day time to the event's new time. The handler runs at the lowest
 * priority, so the time it copies is whatever earlier listeners left on the event.
 */
package en.predator97427fr.aliencraft;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.level.SleepFinishedTimeEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class KeplerSleepHandler {
	/**
	 * Compared against the sleeping level's key, so only a level registered under exactly this id
	 * and path triggers the copy.
	 */
	private static final ResourceKey<Level> KEPLER_DIMENSION =
			ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("aliencraft_kepler", "kepler_22b"));

	private KeplerSleepHandler() {
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onSleepFinished(SleepFinishedTimeEvent event) {
		if (!(event.getLevel() instanceof ServerLevel sleepingLevel)) {
			return;
		}

		if (!sleepingLevel.m_46472_().equals(KEPLER_DIMENSION)) {
			return;
		}

		// Only a non-null level from the server receives the new time; other levels keep theirs.
		ServerLevel overworld = sleepingLevel.m_7654_().m_129783_();
		if (overworld != null) {
			overworld.m_8615_(event.getNewTime());
		}
	}
}
