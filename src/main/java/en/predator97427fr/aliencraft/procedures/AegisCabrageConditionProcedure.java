/*
 * Returns the aegis's synced DATA_cabrage flag, and false for null or for any entity that is not
 * an AegisEntity.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AegisEntity;

import net.minecraft.world.entity.Entity;

public class AegisCabrageConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// True while the aegis rears.
		return (entity instanceof AegisEntity _datEntB && _datEntB.m_20088_().m_135370_(AegisEntity.DATA_cabrage));
	}
}
