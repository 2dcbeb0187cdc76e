package en.predator97427fr.aliencraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The visible arc of an electrogun shot. ElectroArcEffect sets it up, keeps its speed and removes
 * it; it marks an unaimed arc as silent, and ElectroArcLightningRenderer reads that back, so this
 * class leaves the silent flag alone.
 */
public class ElectroArcEntity extends AbstractArrow {
	public ElectroArcEntity(EntityType<? extends ElectroArcEntity> type, Level world) {
		super(type, world);
	}

	public ElectroArcEntity(EntityType<? extends ElectroArcEntity> type, LivingEntity shooter, Level world) {
		super(type, shooter, world);
	}

	@Override
	protected ItemStack m_7941_() {
		// Nothing can be picked up from an arc.
		return ItemStack.f_41583_;
	}
}
