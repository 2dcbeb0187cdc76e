// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: keeps the target in view and calls performRangedAttack every interval ticks while it is seen.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private LivingEntity target;
    private int attackTime = -1;
    private final double speedModifier;
    private int seeTime;
    private final int attackIntervalMin;
    private final int attackIntervalMax;
    private final float attackRadius;
    private final float attackRadiusSqr;

    public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
        this.rangedAttackMob = rangedAttackMob;
        // The game first checks that the mob is a LivingEntity and throws IllegalArgumentException
        // otherwise; here a wrong type fails only at this cast.
        this.mob = (Mob) rangedAttackMob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackInterval;
        this.attackIntervalMax = attackInterval;
        this.attackRadius = attackRadius;
        this.attackRadiusSqr = attackRadius * attackRadius;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity living = mob.m_5448_();
        if (living != null && living.m_6084_()) {
            target = living;
            return true;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        return m_8036_() || target.m_6084_() && !mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8041_() {
        target = null;
        seeTime = 0;
        attackTime = -1;
    }

    @Override
    public void m_8037_() {
        double distSqr = mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        boolean seen = mob.m_142582_(target);
        seeTime = seen ? seeTime + 1 : 0;
        if (distSqr <= attackRadiusSqr && seeTime >= 5)
            mob.m_21573_().m_26573_();
        else
            mob.m_21573_().m_5624_(target, speedModifier);
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (--attackTime == 0) {
            if (!seen)
                return;
            float f = (float) Math.sqrt(distSqr) / attackRadius;
            rangedAttackMob.m_6504_(target, Mth.m_14036_(f, 0.1F, 1.0F));
            attackTime = Mth.m_14107_(f * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        } else if (attackTime < 0) {
            attackTime = Mth.m_14107_((float) Mth.m_14139_(Math.sqrt(distSqr) / attackRadius, attackIntervalMin, attackIntervalMax));
        }
    }
}
