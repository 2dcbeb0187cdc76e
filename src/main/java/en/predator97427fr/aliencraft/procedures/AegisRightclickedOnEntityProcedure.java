/*
 * Flips the aegis between sitting and standing when its owner clicks it while sneaking. The state
 * lives in the synced sitting flag, which the aegis flee condition also reads.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.entity.AegisEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class AegisRightclickedOnEntityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// Client-side calls stop here, so the flag is written only once, on the server.
		if (entity == null || sourceentity == null || world.m_5776_())
			return;
		// The owner's sneaking click makes it sit down (the owner gets off) or stand up again.
		if (entity instanceof AegisEntity aegis && sourceentity instanceof LivingEntity _owner && aegis.m_21830_(_owner) && sourceentity.m_6144_()) {
			// Each qualifying click inverts the current value, so false becomes true and the next
			// click turns it back.
			boolean sitting = !aegis.m_20088_().m_135370_(AegisEntity.DATA_sitting);
			aegis.m_20088_().m_135381_(AegisEntity.DATA_sitting, sitting);
			// Only sitting down makes a rider on this aegis dismount; standing up leaves riding
			// alone.
			if (sitting && sourceentity.m_20202_() == aegis)
				sourceentity.m_8127_();
		}
	}
}
