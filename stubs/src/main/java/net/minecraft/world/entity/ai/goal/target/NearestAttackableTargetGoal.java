// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: targets the nearest attackable entity of a class within follow range (seen, if it must be).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected LivingEntity f_26050_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, mustSee, false);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        super(mob, mustSee);
        this.f_26048_ = targetType;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        // Unlike the game, which searches only at random intervals, this stub searches on every
        // call; mustReach is ignored.
        double range = f_26135_.m_21133_(Attributes.f_22277_);
        f_26050_ = null;
        for (T e : f_26135_.m_9236_().m_6443_(f_26048_, f_26135_.m_20191_().m_82377_(range, 4.0D, range), e -> m_26150_(f_26135_, e)))
            if (f_26135_.m_20280_(e) <= range * range && (!f_26136_ || f_26135_.m_142582_(e)) && (f_26050_ == null || f_26135_.m_20280_(e) < f_26135_.m_20280_(f_26050_)))
                f_26050_ = e;
        return f_26050_ != null;
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26050_);
        super.m_8056_();
    }
}
