/*
 * Randomises a Xenoscorpion: colour variant 0 or 1 with even odds, plus a separate half chance to
 * set camostate false, leaving it unchanged otherwise; other entity types are untouched.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.XenoscorpionEntity;

import net.minecraft.world.entity.Entity;

public class XenoscorpionSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (Math.random() < 0.5) {
			if (entity instanceof XenoscorpionEntity) {
				entity.m_20088_().m_135381_(XenoscorpionEntity.DATA_color_variant, 0);
			}
		} else {
			if (entity instanceof XenoscorpionEntity) {
				entity.m_20088_().m_135381_(XenoscorpionEntity.DATA_color_variant, 1);
			}
		}
		if (Math.random() < 0.5) {
			if (entity instanceof XenoscorpionEntity) {
				entity.m_20088_().m_135381_(XenoscorpionEntity.DATA_camostate, false);
			}
		}
	}
}
