// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an arrow: each tick it moves by its motion and hurts the first living entity (not its owner) on that stretch for ceil(speed x base damage 2), then is gone.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0D;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected abstract ItemStack m_7941_();

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 from = m_20182_();
        Vec3 to = from.m_82549_(m_20184_());
        LivingEntity hit = null;
        double best = Double.MAX_VALUE;
        for (LivingEntity e : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82369_(m_20184_()).m_82400_(1.0D), e -> e != m_19749_() && e.m_6084_() && !e.m_5833_())) {
            var point = e.m_20191_().m_82400_(0.3D).m_82371_(from, to);
            if (point.isPresent() && from.m_82557_(point.get()) < best) {
                best = from.m_82557_(point.get());
                hit = e;
            }
        }
        if (hit != null && !m_9236_().m_5776_()) {
            int damage = (int) Math.ceil(m_20184_().m_82553_() * baseDamage);
            Entity owner = m_19749_();
            hit.m_6469_(m_9236_().m_269111_().m_269418_(this, owner == null ? this : owner), damage);
            m_146870_();
            return;
        }
        m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
    }
}
