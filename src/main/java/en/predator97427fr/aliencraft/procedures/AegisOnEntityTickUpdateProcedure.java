package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AegisEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AegisOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || world.m_5776_() || !(entity instanceof AegisEntity aegis))
			return;
		CompoundTag data = entity.getPersistentData();
		// Rearing and grazing end when their tick counts in persistent data run out.
		if (data.m_128451_("cabrage") > 0) {
			data.m_128405_("cabrage", data.m_128451_("cabrage") - 1);
			if (data.m_128451_("cabrage") == 0)
				aegis.m_20088_().m_135381_(AegisEntity.DATA_cabrage, false);
		}
		if (data.m_128451_("grasseating") > 0) {
			data.m_128405_("grasseating", data.m_128451_("grasseating") - 1);
			if (data.m_128451_("grasseating") == 0)
				aegis.m_20088_().m_135381_(AegisEntity.DATA_grasseating, false);
		}
		// It runs while its legs go at more than 0.8 of full speed (about 0.2 blocks a tick).
		aegis.m_20088_().m_135381_(AegisEntity.DATA_running, aegis.f_267362_.m_267731_() > 0.8F);
		// Standing idle on the ground with no rider, it starts grazing 1 tick in 400, for 40 ticks.
		if (AegisIDLEConditionProcedure.execute(aegis) && !aegis.m_20160_() && aegis.m_20096_() && aegis.m_217043_().m_188503_(400) == 0) {
			aegis.m_20088_().m_135381_(AegisEntity.DATA_grasseating, true);
			data.m_128405_("grasseating", 40);
		}
	}
}
