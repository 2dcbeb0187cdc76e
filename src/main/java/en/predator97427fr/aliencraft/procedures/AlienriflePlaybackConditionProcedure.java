package en.predator97427fr.aliencraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class AlienriflePlaybackConditionProcedure {
	public static boolean execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return false;
		// The gun counts as firing while it is being drawn.
		return entity instanceof LivingEntity _livEnt && _livEnt.m_6117_() && _livEnt.m_21211_().m_41720_() == itemstack.m_41720_();
	}
}
