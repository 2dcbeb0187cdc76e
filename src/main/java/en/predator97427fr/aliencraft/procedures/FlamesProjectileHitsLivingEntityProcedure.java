/*
 * When a fire projectile hits an entity other than its shooter, deals 4 damage with a DamageTypes
 * source credited to the shooter and applies m_20254_ with 15. It also queues removal of the
 * projectile after a delay of 5 through queueServerWork.
 */
package en.predator97427fr.aliencraft.procedures;

import en.predator97427fr.aliencraft.AliencraftKeplerMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class FlamesProjectileHitsLivingEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		if (entity == null || immediatesourceentity == null || sourceentity == null)
			return;
		// A shooter hit by its own flames takes no damage, and the projectile is not queued for
		// removal.
		if (entity != sourceentity) {
			entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268468_), sourceentity), 4);
			// Removal is deferred rather than done at once, and the lambda checks the projectile's
			// level side when it runs.
			AliencraftKeplerMod.queueServerWork(5, () -> {
				if (!immediatesourceentity.m_9236_().m_5776_()) {
					immediatesourceentity.m_146870_();
				}
			});
			entity.m_20254_(15);
		}
	}
}
