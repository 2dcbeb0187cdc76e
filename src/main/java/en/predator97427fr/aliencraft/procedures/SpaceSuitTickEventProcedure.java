/*
 * When all four exact space suit items are worn, clears fall distance while the wearer is riding
 * and applies the hermetically sealed effect, which KeplerPlagueGainProcedure treats as immunity
 * to infection.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class SpaceSuitTickEventProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt0 ? _livEnt0.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_41720_() == AliencraftKeplerModItems.SPACE_SUIT_HELMET.get()
				&& (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
						.m_41720_() == AliencraftKeplerModItems.SPACE_SUIT_CHESTPLATE.get()
						&& (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
								.m_41720_() == AliencraftKeplerModItems.SPACE_SUIT_LEGGINGS.get()
								&& (entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
										.m_41720_() == AliencraftKeplerModItems.SPACE_SUIT_BOOTS.get()) {
			// Fall distance is reset only while the entity is a passenger, so it does not build up
			// during a ride.
			if (entity.m_20159_()) {
				entity.f_19789_ = 0;
			}
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(AliencraftKeplerModMobEffects.HERMETICALLY_SEALED.get(), 20, 0, false, false));
		}
	}
}
