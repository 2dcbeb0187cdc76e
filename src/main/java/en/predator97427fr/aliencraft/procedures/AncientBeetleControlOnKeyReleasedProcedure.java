/*
 * Clears both ascending and descending on the AncientBeetleEntity from m_20202_, so one release
 * undoes either key press. Nothing happens when m_20159_ is false.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AncientBeetleEntity;

import net.minecraft.world.entity.Entity;

public class AncientBeetleControlOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20159_() && entity.m_20202_() instanceof AncientBeetleEntity beetle) {
			beetle.setAscending(false);
			beetle.setDescending(false);
		}
	}
}
