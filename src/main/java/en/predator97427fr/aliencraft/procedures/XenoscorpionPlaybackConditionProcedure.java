/*
 * Walk-playback condition for the xenoscorpion built from three synced fields. The camostate and
 * AllowAwakeAnimation flags must be false and the integer dead field must be 0; null gives false,
 * and a non-scorpion passes.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.XenoscorpionEntity;

import net.minecraft.world.entity.Entity;

public class XenoscorpionPlaybackConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The walk plays only when the scorpion is neither buried, unburrying nor dead.
		return !(entity instanceof XenoscorpionEntity _datEntB ? _datEntB.m_20088_().m_135370_(XenoscorpionEntity.DATA_camostate) : false)
				&& !(entity instanceof XenoscorpionEntity _datEntB && _datEntB.m_20088_().m_135370_(XenoscorpionEntity.DATA_AllowAwakeAnimation))
				&& ((entity instanceof XenoscorpionEntity _datEntI ? _datEntI.m_20088_().m_135370_(XenoscorpionEntity.DATA_dead) : 0) == 0);
	}
}
