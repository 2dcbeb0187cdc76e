/*
 * Each server player tick while the tagged set is worn, two hidden mob effects are renewed for 20
 * ticks at amplifier 1, and the persistent "camo" flag is set unless the "agressor" flag is true.
 * KeplerPlagueGainProcedure reads "camo" to cut infection odds.
 */
package en.predator97427fr.aliencraft.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * All four worn pieces must carry the forestarmor tag. A non-living entity checks empty stacks, so
 * it always fails. It runs at the end of every server player tick, so "camo" is cleared once the set
 * is off.
 */
@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class JungleArmorHelmetTickEventProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the end phase on the logical server runs, so each player is handled once per tick.
		if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_())
			execute(event.player);
	}

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("aliencraft_kepler:forestarmor")))
				&& (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_204117_(ItemTags.create(new ResourceLocation("aliencraft_kepler:forestarmor")))
						&& (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
								.m_204117_(ItemTags.create(new ResourceLocation("aliencraft_kepler:forestarmor")))
								&& (entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
										.m_204117_(ItemTags.create(new ResourceLocation("aliencraft_kepler:forestarmor")))) {
			// The 20-tick effects are renewed every tick, so they lapse about a second after a
			// piece comes off.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 20, 1, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 1, false, false));
			// A missing "agressor" key reads as false, so camo turns on unless the entity's data
			// holds a true "agressor" flag.
			if (!entity.getPersistentData().m_128471_("agressor")) {
				entity.getPersistentData().m_128379_("camo", true);
			} else {
				entity.getPersistentData().m_128379_("camo", false);
			}
		} else {
			entity.getPersistentData().m_128379_("camo", false);
		}
	}
}
