/*
 * Idle-animation condition for the beetle: not flying, and leg movement below 0.01. That is the
 * same threshold the aegis walk check uses from the other side.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AncientBeetleEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class AncientBeetleIDLEConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Idle: on the ground and standing still.
		return !(entity instanceof AncientBeetleEntity _datEntB && _datEntB.m_20088_().m_135370_(AncientBeetleEntity.DATA_flying)) && entity instanceof LivingEntity _living && _living.f_267362_.m_267731_() < 0.01F;
	}
}
