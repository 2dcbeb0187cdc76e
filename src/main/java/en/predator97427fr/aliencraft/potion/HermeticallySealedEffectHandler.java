/*
 * Vetoes chosen incoming effects for players who already carry the hermetically sealed effect.
 * preventBlockedEffects filters for a sealed player, and isBlocked then decides by effect type and
 * level. The listener runs at lowest priority, so its DENY result is set after other listeners
 * have acted on the event.
 */
package en.predator97427fr.aliencraft.potion;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModMobEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Denies a fixed set of harmful effects to players that have the
 * {@code hermetically_sealed} effect.
 */
@Mod.EventBusSubscriber(modid = "aliencraft_kepler")
public final class HermeticallySealedEffectHandler {
	private HermeticallySealedEffectHandler() {
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void preventBlockedEffects(MobEffectEvent.Applicable event) {
		if (!(event.getEntity() instanceof Player player) ||
				!player.m_21023_(AliencraftKeplerModMobEffects.HERMETICALLY_SEALED.get())) {
			return;
		}

		MobEffectInstance incomingInstance = event.getEffectInstance();
		// The null check means an applicability event without an instance is left untouched.
		if (incomingInstance != null && isBlocked(incomingInstance)) {
			event.setResult(Event.Result.DENY);
		}
	}

	private static boolean isBlocked(MobEffectInstance instance) {
		MobEffect effect = instance.m_19544_();
		// The late-stage plague (level 2 and above) is not blocked.
		if (effect == AliencraftKeplerModMobEffects.KEPLER_PLAGUE.get() && instance.m_19564_() >= 1) {
			return false;
		}

		// Example: a Kepler plague instance with amplifier 0 (level 1) gets past the earlier check
		// and is blocked here, while amplifier 1 has already returned false.
		return effect == MobEffects.f_19614_ ||
				effect == MobEffects.f_19615_ ||
				effect == MobEffects.f_19597_ ||
				effect == MobEffects.f_19604_ ||
				effect == AliencraftKeplerModMobEffects.KEPLER_PLAGUE.get();
	}
}
