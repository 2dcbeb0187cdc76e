package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The shot of the alien goo gun. PROJECTILE_ITEM is its ammo: AlienGooGunItem looks for that item
 * in the shooter's hands and inventory.
 */
public class AlienrifleprojectileEntity extends AbstractArrow {
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(AliencraftKeplerModItems.ALIEN_BIOENERGY_CELL.get());

	public AlienrifleprojectileEntity(EntityType<? extends AlienrifleprojectileEntity> type, Level world) {
		super(type, world);
	}

	public AlienrifleprojectileEntity(EntityType<? extends AlienrifleprojectileEntity> type, LivingEntity shooter, Level world) {
		super(type, shooter, world);
	}

	@Override
	protected ItemStack m_7941_() {
		return PROJECTILE_ITEM.m_41777_();
	}

	/**
	 * Fires one projectile from the shooter's eyes along its view and adds it to the level.
	 */
	public static AlienrifleprojectileEntity shoot(Level world, LivingEntity entity, RandomSource source) {
		AlienrifleprojectileEntity projectile = new AlienrifleprojectileEntity(AliencraftKeplerModEntities.ALIENRIFLEPROJECTILE.get(), entity, world);
		Vec3 view = entity.m_20252_(1.0F);
		projectile.m_6686_(view.f_82479_, view.f_82480_, view.f_82481_, 2.0F, 0.0F);
		world.m_7967_(projectile);
		return projectile;
	}
}
