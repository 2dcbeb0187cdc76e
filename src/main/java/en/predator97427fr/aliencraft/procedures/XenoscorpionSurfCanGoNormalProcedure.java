/*
 * Returns true when the Xenoscorpion is not in camo state, is not allowed the awake animation and
 * has a dead value of 0. A non-Xenoscorpion entity passes all three tests and returns true, and
 * null returns false.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.XenoscorpionEntity;

import net.minecraft.world.entity.Entity;

public class XenoscorpionSurfCanGoNormalProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity instanceof XenoscorpionEntity _datEntB
				? _datEntB.m_20088_().m_135370_(XenoscorpionEntity.DATA_camostate)
				: false)
				&& !(entity instanceof XenoscorpionEntity _datEntB && _datEntB.m_20088_().m_135370_(XenoscorpionEntity.DATA_AllowAwakeAnimation))
				&& ((entity instanceof XenoscorpionEntity _datEntI
						? _datEntI.m_20088_().m_135370_(XenoscorpionEntity.DATA_dead)
						: 0) == 0);
	}
}
