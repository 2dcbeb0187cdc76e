package en.predator97427fr.aliencraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class FlamethrowerUseConditionProcedure {
	public static boolean execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return false;
		// No firing while sprinting or while the flamethrower reloads.
		return !entity.m_20142_() && !itemstack.m_41784_().m_128471_("reloading");
	}
}
