package en.predator97427fr.aliencraft.procedures;

import net.minecraft.world.entity.Entity;

public class AlienRifleCanUseRangedItemProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Like the other guns, the goo gun is not drawn while sprinting.
		return !entity.m_20142_();
	}
}
