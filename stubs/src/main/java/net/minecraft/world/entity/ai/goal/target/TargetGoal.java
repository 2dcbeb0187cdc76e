// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a goal that chooses the mob's target: it keeps the target while it is alive, attackable, within follow range and (if it must be seen) seen.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;
    protected LivingEntity f_26137_;
    private int unseenTicks;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_() != null ? f_26135_.m_5448_() : f_26137_;
        if (target == null || !m_26150_(f_26135_, target))
            return false;
        double range = f_26135_.m_21133_(Attributes.f_22277_);
        if (f_26135_.m_20280_(target) > range * range)
            return false;
        if (f_26136_) {
            if (f_26135_.m_142582_(target))
                unseenTicks = 0;
            else if (++unseenTicks > 60)
                return false;
        }
        f_26135_.m_6710_(target);
        return true;
    }

    @Override
    public void m_8056_() {
        unseenTicks = 0;
    }

    @Override
    public void m_8041_() {
        f_26135_.m_6710_(null);
        f_26137_ = null;
    }

    /** Alive, not the mob itself, and not a creative or spectator player. */
    protected static boolean m_26150_(Mob mob, LivingEntity target) {
        return target != mob && target.m_6084_() && !(target instanceof Player player && (player.m_7500_() || player.m_5833_()));
    }
}
