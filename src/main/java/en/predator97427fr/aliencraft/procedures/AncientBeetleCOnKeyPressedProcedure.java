/*
 * When m_20159_ holds and the entity's m_20202_ is an AncientBeetleEntity, sets that beetle's
 * descending flag; the key-release procedure clears it again.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AncientBeetleEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AncientBeetleCOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, int type) {
		if (entity == null)
			return;
		if (entity.m_20159_() && entity.m_20202_() instanceof AncientBeetleEntity beetle) {
			beetle.setDescending(true);
		}
	}
}
