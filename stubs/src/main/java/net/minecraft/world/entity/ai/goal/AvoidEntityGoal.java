// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the mob runs (navigation to a spot 16 blocks further away) from the nearest living entity of a class within the distance (not creative or spectator players) while it stays that close.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob f_25015_;
    private final Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeedModifier;
    protected T f_25016_;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this.f_25015_ = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        f_25016_ = null;
        for (T e : f_25015_.m_9236_().m_6443_(avoidClass, f_25015_.m_20191_().m_82377_(maxDist, 3.0D, maxDist), e -> e != f_25015_ && e.m_6084_() && !(e instanceof Player p && (p.m_7500_() || p.m_5833_()))))
            if (f_25015_.m_20280_(e) <= maxDist * maxDist && (f_25016_ == null || f_25015_.m_20280_(e) < f_25015_.m_20280_(f_25016_)))
                f_25016_ = e;
        return f_25016_ != null;
    }

    @Override
    public boolean m_8045_() {
        return !f_25015_.m_21573_().m_26571_() && f_25016_.m_6084_() && f_25015_.m_20280_(f_25016_) <= maxDist * maxDist;
    }

    @Override
    public void m_8056_() {
        Vec3 away = f_25015_.m_20182_().m_82546_(f_25016_.m_20182_()).m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_(16.0D);
        f_25015_.m_21573_().m_26519_(f_25015_.m_20185_() + away.f_82479_, f_25015_.m_20186_(), f_25015_.m_20189_() + away.f_82481_, walkSpeedModifier);
    }

    @Override
    public void m_8041_() {
        f_25016_ = null;
        f_25015_.m_21573_().m_26573_();
    }
}
