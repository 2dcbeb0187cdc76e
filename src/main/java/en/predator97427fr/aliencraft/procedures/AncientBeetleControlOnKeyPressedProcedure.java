/*
 * When m_20159_ holds and the entity's m_20202_ is an AncientBeetleEntity, sets that beetle's
 * ascending flag; the key-release procedure clears it.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AncientBeetleEntity;

import net.minecraft.world.entity.Entity;

public class AncientBeetleControlOnKeyPressedProcedure {
	public static void execute(Entity entity, int type) {
		if (entity == null)
			return;
		if (entity.m_20159_() && entity.m_20202_() instanceof AncientBeetleEntity beetle) {
			beetle.setAscending(true);
		}
	}
}
