package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AegisEntity;

import net.minecraft.world.entity.Entity;

public class AegisPanickConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The aegis may flee or stroll unless it sits or is dead; grazing and rearing do not stop it.
		return !(entity instanceof AegisEntity _datEntB && _datEntB.m_20088_().m_135370_(AegisEntity.DATA_sitting)) && (entity instanceof AegisEntity _datEntI ? _datEntI.m_20088_().m_135370_(AegisEntity.DATA_Dead) : 0) == 0;
	}
}
