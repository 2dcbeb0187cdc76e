/*
 * Returns true for colour variant 0, which XenoscorpionSpawnProcedure picks half the time; any
 * non-null entity that is not a Xenoscorpion also yields true.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.XenoscorpionEntity;

import net.minecraft.world.entity.Entity;

public class XenoscorpionVariant2ConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof XenoscorpionEntity _datEntI
				? _datEntI.m_20088_().m_135370_(XenoscorpionEntity.DATA_color_variant)
								: 0) == 0);
	}
}
