// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: chases the target (navigation keeps it), hits it when within reach once per 20 ticks; starts at most once per 20 ticks and, unless told to follow anyway, ends when the navigation is done.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;
    private long lastCanUseCheck = Long.MIN_VALUE / 2;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.f_25540_ = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Checked at most once per 20 ticks, as the game does.
        long now = f_25540_.m_9236_().m_46467_();
        if (now - lastCanUseCheck < 20L)
            return false;
        lastCanUseCheck = now;
        LivingEntity target = f_25540_.m_5448_();
        // The game also needs a path to the target, or the target within reach, before it starts;
        // this stub skips that check.
        return target != null && target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = f_25540_.m_5448_();
        if (target == null || !target.m_6084_())
            return false;
        if (!followingTargetEvenIfNotSeen && f_25540_.m_21573_().m_26571_())
            return false;
        return !(target instanceof Player player && (player.m_5833_() || player.m_7500_()));
    }

    @Override
    public void m_8056_() {
        f_25540_.m_21573_().m_5624_(f_25540_.m_5448_(), speedModifier);
        ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        LivingEntity target = f_25540_.m_5448_();
        if (target instanceof Player player && (player.m_5833_() || player.m_7500_()))
            f_25540_.m_6710_(null);
        f_25540_.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = f_25540_.m_5448_();
        if (target == null)
            return;
        f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // Unlike the game, which recalculates the path only every few ticks and only while the
        // target is seen or must be followed anyway, this stub re-sends it every tick.
        f_25540_.m_21573_().m_5624_(target, speedModifier);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (f_25540_.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) <= m_6639_(target) && ticksUntilNextAttack <= 0) {
            ticksUntilNextAttack = 20;
            f_25540_.m_21011_(InteractionHand.MAIN_HAND, false);
            f_25540_.m_7327_(target);
        }
    }

    protected double m_6639_(LivingEntity target) {
        return f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + target.m_20205_();
    }
}
