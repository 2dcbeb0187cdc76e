/*
 * Compares the aegis colour-variant integer with 0. A non-aegis entity falls back to 0 and so also
 * passes, while null returns false.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AegisEntity;

import net.minecraft.world.entity.Entity;

public class AegisVariant0ConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True for colour variant 0.
		return (entity instanceof AegisEntity _datEntI ? _datEntI.m_20088_().m_135370_(AegisEntity.DATA_color_variants) : 0) == 0;
	}
}
