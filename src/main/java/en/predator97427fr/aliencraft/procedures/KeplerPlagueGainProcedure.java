/*
 * Gives a player hurt inside the kepler_jungle biome a damage-scaled chance to catch the Kepler
 * plague. It runs at lowest priority and skips cancelled events, so it sees the final amount. It
 * only considers positive damage on the server, for players who have neither the plague nor the
 * sealed effect that a full space suit applies.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModMobEffects;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class KeplerPlagueGainProcedure {
	private static final ResourceKey<Biome> KEPLER_JUNGLE = ResourceKey.m_135785_(
			Registries.f_256952_, new ResourceLocation("aliencraft_kepler", "kepler_jungle"));
	private static final float INFECTION_CHANCE_PER_DAMAGE = 0.02F;
	private static final int MIN_DURATION = 1_200;
	private static final int MAX_DURATION = 4_800;

	private KeplerPlagueGainProcedure() {
	}

	@SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = false)
	public static void onEntityHurt(LivingHurtEvent event) {
		if (event.getAmount() <= 0.0F || !(event.getEntity() instanceof Player player)
				|| player.m_9236_().m_5776_()) {
			return;
		}

		if (!player.m_9236_().m_204166_(player.m_20183_()).m_203565_(KEPLER_JUNGLE)
				|| player.m_21023_(AliencraftKeplerModMobEffects.KEPLER_PLAGUE.get())
				|| player.m_21023_(AliencraftKeplerModMobEffects.HERMETICALLY_SEALED.get())) {
			return;
		}

		// Example: 5 damage gives a chance of 0.1, or 0.02 with camo; without camo, 50 or more
		// damage always infects.
		float chance = event.getAmount() * INFECTION_CHANCE_PER_DAMAGE;
		if (player.getPersistentData().m_128471_("camo")) {
			chance /= 5.0F;
		}

		if (player.m_217043_().m_188501_() < chance) {
			int randomDuration = MIN_DURATION + player.m_217043_().m_188503_(MAX_DURATION - MIN_DURATION + 1);
			player.m_147215_(new MobEffectInstance(
					AliencraftKeplerModMobEffects.KEPLER_PLAGUE.get(),
					randomDuration,
					0,
					false,
					false,
					false),
					null);
		}
	}
}
