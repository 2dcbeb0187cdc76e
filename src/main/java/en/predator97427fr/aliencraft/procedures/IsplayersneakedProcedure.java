package en.predator97427fr.aliencraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class IsplayersneakedProcedure {
	/**
	 * True when the creature is wild and the nearest player within 10 blocks does not sneak: a
	 * sneaking player can come close without scaring it.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof TamableAnimal _tamEnt && _tamEnt.m_21824_())
			return false;
		Player nearest = null;
		double nearestDistanceSqr = 100;
		for (Player player : world.m_6907_()) {
			double distanceSqr = player.m_20275_(x, y, z);
			if (distanceSqr <= nearestDistanceSqr) {
				nearest = player;
				nearestDistanceSqr = distanceSqr;
			}
		}
		return nearest != null && !nearest.m_6144_();
	}
}
