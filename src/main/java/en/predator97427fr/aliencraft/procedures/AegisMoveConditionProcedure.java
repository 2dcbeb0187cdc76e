/*
 * Tells whether an aegis may walk from four synced values; an entity that is not an AegisEntity
 * passes every test and gets true.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AegisEntity;

import net.minecraft.world.entity.Entity;

public class AegisMoveConditionProcedure {
	public static boolean execute(Entity entity) {
		// Only null returns false before the tests; DATA_Dead is compared as a number, so any
		// nonzero value blocks walking.
		if (entity == null)
			return false;
		// The aegis may walk unless it sits, grazes, rears or is dead.
		return !(entity instanceof AegisEntity _datEntB && _datEntB.m_20088_().m_135370_(AegisEntity.DATA_sitting))
				&& !(entity instanceof AegisEntity _datEntB2 && _datEntB2.m_20088_().m_135370_(AegisEntity.DATA_grasseating))
				&& !(entity instanceof AegisEntity _datEntB3 && _datEntB3.m_20088_().m_135370_(AegisEntity.DATA_cabrage))
				&& (entity instanceof AegisEntity _datEntI ? _datEntI.m_20088_().m_135370_(AegisEntity.DATA_Dead) : 0) == 0;
	}
}
