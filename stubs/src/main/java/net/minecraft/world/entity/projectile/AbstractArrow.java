// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: an arrow-like projectile: each tick it moves by its motion (gravity unless told not to) and hits the first block or living entity (not its owner) on that stretch, unless it has no physics; an entity hit takes ceil(speed x base damage 2) and the arrow is gone, a block stops it.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public Pickup f_36705_ = Pickup.DISALLOWED;
    private boolean noPhysics;
    private double baseDamage = 2.0D;
    private boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
        m_5602_(shooter);
        if (shooter instanceof net.minecraft.world.entity.player.Player)
            f_36705_ = Pickup.ALLOWED;
    }

    public void m_36790_(boolean noPhysics) {
        this.noPhysics = noPhysics;
    }

    public boolean m_36797_() {
        return noPhysics;
    }

    public void m_36762_(boolean crit) {
    }

    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    public void m_36735_(int knockback) {
    }

    protected abstract ItemStack m_7941_();

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (inGround || m_213877_())
            return;
        Vec3 from = m_20182_();
        Vec3 to = from.m_82549_(m_20184_());
        if (!noPhysics && !m_9236_().m_5776_()) {
            HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            if (hit.m_6662_() != HitResult.Type.MISS)
                to = hit.m_82450_();
            EntityHitResult entityHit = findHitEntity(from, to);
            if (entityHit != null)
                hit = entityHit;
            if (hit.m_6662_() != HitResult.Type.MISS) {
                m_6532_(hit);
                if (m_213877_() || hit.m_6662_() == HitResult.Type.BLOCK)
                    return;
            }
        }
        m_6034_(from.f_82479_ + m_20184_().f_82479_, from.f_82480_ + m_20184_().f_82480_, from.f_82481_ + m_20184_().f_82481_);
        if (!m_20068_())
            m_20256_(m_20184_().m_82520_(0.0D, -0.05D, 0.0D));
    }

    /** The nearest living entity (other than the owner, not a spectator) whose box the move passes through. */
    private EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
        EntityHitResult nearest = null;
        AABB swept = m_20191_().m_82369_(to.m_82546_(from)).m_82400_(1.0D);
        for (LivingEntity e : m_9236_().m_6443_(LivingEntity.class, swept, e -> e != m_19749_() && e.m_6084_() && !e.m_5833_())) {
            var point = e.m_20191_().m_82400_(0.3D).m_82371_(from, to);
            if (point.isPresent() && (nearest == null || from.m_82557_(point.get()) < from.m_82557_(nearest.m_82450_())))
                nearest = new EntityHitResult(e, point.get());
        }
        return nearest;
    }

    /** Hurts the entity by the damage times the speed and is used up; a block stops it. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity owner = m_19749_();
        result.m_82443_().m_6469_(m_9236_().m_269111_().m_269418_(this, owner == null ? this : owner), (float) Math.ceil(m_20184_().m_82553_() * baseDamage));
        m_146870_();
    }

    @Override
    protected void m_8060_(net.minecraft.world.phys.BlockHitResult result) {
        inGround = true;
        m_20256_(Vec3.f_82478_);
        m_146884_(result.m_82450_());
    }
}
