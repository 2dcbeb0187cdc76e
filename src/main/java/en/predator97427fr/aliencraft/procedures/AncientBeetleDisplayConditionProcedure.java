/*
 * Display condition for the beetle's saddle layer. It reads the synced saddled flag, which the
 * right-click procedure sets; null or other entities give false.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AncientBeetleEntity;

import net.minecraft.world.entity.Entity;

public class AncientBeetleDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The saddle shows once the beetle is saddled.
		return (entity instanceof AncientBeetleEntity _datEntB && _datEntB.m_20088_().m_135370_(AncientBeetleEntity.DATA_saddled));
	}
}
