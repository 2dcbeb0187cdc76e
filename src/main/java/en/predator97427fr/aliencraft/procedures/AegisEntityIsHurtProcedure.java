package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AegisEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AegisEntityIsHurtProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || world.m_5776_())
			return;
		// A hit makes it rear for 20 ticks (counted down by AegisOnEntityTickUpdateProcedure) and
		// stops it grazing.
		if (entity instanceof AegisEntity _datEntSetB) {
			_datEntSetB.m_20088_().m_135381_(AegisEntity.DATA_cabrage, true);
			_datEntSetB.m_20088_().m_135381_(AegisEntity.DATA_grasseating, false);
			entity.getPersistentData().m_128405_("cabrage", 20);
			entity.getPersistentData().m_128405_("grasseating", 0);
		}
	}
}
