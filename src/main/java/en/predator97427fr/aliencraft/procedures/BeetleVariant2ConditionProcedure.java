/*
 * Compares the beetle colour-variant integer with 2. Null or any other entity type gives false,
 * because the fallback is 0.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AncientBeetleEntity;

import net.minecraft.world.entity.Entity;

public class BeetleVariant2ConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True for colour variant 2.
		return (entity instanceof AncientBeetleEntity _datEntI ? _datEntI.m_20088_().m_135370_(AncientBeetleEntity.DATA_color_variant) : 0) == 2;
	}
}
