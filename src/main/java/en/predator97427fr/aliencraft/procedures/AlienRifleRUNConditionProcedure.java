/*
 * Run-pose condition: true while the entity sprints, so it never overlaps the idle result.
 */
package en.predator97427fr.aliencraft.procedures;

import net.minecraft.world.entity.Entity;

public class AlienRifleRUNConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.m_20142_();
	}
}
