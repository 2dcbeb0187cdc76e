/*
 * Used by the aegis tick procedure to decide when an aegis standing still may start grazing.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AegisEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class AegisIDLEConditionProcedure {
	public static boolean execute(Entity entity) {
		// Null gives false, and so does a non-living entity. For a living entity that is not an
		// aegis, the three flag tests pass, so only the motion value being below 0.01 decides.
		if (entity == null)
			return false;
		// Idle: standing still, neither sitting, grazing nor rearing.
		return !(entity instanceof AegisEntity _datEntB && _datEntB.m_20088_().m_135370_(AegisEntity.DATA_sitting))
				&& !(entity instanceof AegisEntity _datEntB2 && _datEntB2.m_20088_().m_135370_(AegisEntity.DATA_grasseating))
				&& !(entity instanceof AegisEntity _datEntB3 && _datEntB3.m_20088_().m_135370_(AegisEntity.DATA_cabrage))
				&& entity instanceof LivingEntity _living && _living.f_267362_.m_267731_() < 0.01F;
	}
}
