// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: targets the last entity that hurt the mob, once per hurt.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = f_26135_.m_21188_();
        return f_26135_.m_21213_() != timestamp && attacker != null && m_26150_(f_26135_, attacker);
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26135_.m_21188_());
        f_26137_ = f_26135_.m_5448_();
        timestamp = f_26135_.m_21213_();
        super.m_8056_();
    }
}
