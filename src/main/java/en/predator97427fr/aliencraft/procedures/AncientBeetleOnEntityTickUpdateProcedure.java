package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AncientBeetleEntity;

import net.minecraft.world.entity.Entity;

public class AncientBeetleOnEntityTickUpdateProcedure {
	public static void execute(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		// Without a rider the beetle stops flying, lets go of the flight keys and falls again,
		// also when its rider left during a barrel roll.
		if (entity instanceof AncientBeetleEntity beetle && !beetle.m_20160_() && (beetle.m_20088_().m_135370_(AncientBeetleEntity.DATA_flying) || beetle.m_20068_())) {
			beetle.m_20088_().m_135381_(AncientBeetleEntity.DATA_flying, false);
			beetle.setAscending(false);
			beetle.setDescending(false);
			beetle.m_20242_(false);
		}
	}
}
