// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a projectile: its owner, how it is shot, and what it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(Entity owner) {
        this.owner = owner;
    }

    public Entity m_19749_() {
        return owner;
    }

    /** Sets the motion along the direction at the given speed, spread by the inaccuracy. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 motion = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_188583_() * 0.0075D * inaccuracy, f_19796_.m_188583_() * 0.0075D * inaccuracy, f_19796_.m_188583_() * 0.0075D * inaccuracy).m_82490_(velocity);
        m_20256_(motion);
        m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * (180.0D / Math.PI)));
        m_146926_((float) (Math.atan2(motion.f_82480_, motion.m_165924_()) * (180.0D / Math.PI)));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult entityHit)
            m_5790_(entityHit);
        else if (result instanceof BlockHitResult blockHit)
            m_8060_(blockHit);
    }

    protected void m_5790_(EntityHitResult result) {
    }

    protected void m_8060_(BlockHitResult result) {
    }
}
