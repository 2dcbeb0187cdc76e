/*
 * Flame shot built on the vanilla arrow. One constructor serves the registered type factory and
 * the other ties the shot to a living shooter. Both hit overrides replace the arrow's own handling
 * with a single procedure call that gets the world and this projectile.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.procedures.FlamesProjectileHitsBlockProcedure;
import en.predator97427fr.aliencraft.procedures.FlamesProjectileHitsLivingEntityProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * A flame projectile. Its hits are handled by the two flames procedures, which also discard it,
 * so the arrow's own hit handling is not run.
 */
public class FlamesEntity extends AbstractArrow {
	public FlamesEntity(EntityType<? extends FlamesEntity> type, Level world) {
		super(type, world);
	}

	public FlamesEntity(EntityType<? extends FlamesEntity> type, LivingEntity shooter, Level world) {
		super(type, shooter, world);
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	protected void m_5790_(EntityHitResult entityHitResult) {
		// The struck entity is taken from the hit result and passed along with this projectile, so
		// the procedure can act on both.
		FlamesProjectileHitsLivingEntityProcedure.execute(this.m_9236_(), entityHitResult.m_82443_(), this, this.m_19749_());
	}

	@Override
	protected void m_8060_(BlockHitResult blockHitResult) {
		// The block position is read from the hit result three times, so its coordinates reach the
		// procedure as separate values.
		FlamesProjectileHitsBlockProcedure.execute(this.m_9236_(), blockHitResult.m_82425_().m_123341_(), blockHitResult.m_82425_().m_123342_(), blockHitResult.m_82425_().m_123343_(), this);
	}
}
