/*
 * Walk-animation condition: a living entity whose leg movement is at least 0.01 and which is not
 * an aegis with the running flag set. That leaves running to its own condition.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AegisEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class AegiswalkConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Walking: its legs move and it does not run.
		return entity instanceof LivingEntity _living && _living.f_267362_.m_267731_() >= 0.01F && !(entity instanceof AegisEntity _datEntB && _datEntB.m_20088_().m_135370_(AegisEntity.DATA_running));
	}
}
