// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a tame animal follows (navigation) its owner once at least the start distance away, until within the stop distance (no teleport).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;
    private LivingEntity owner;
    private int timeToRecalcPath;

    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        owner = tamable.m_269323_();
        return owner != null && !owner.m_5833_() && tamable.m_20280_(owner) >= startDistance * startDistance;
    }

    @Override
    public boolean m_8045_() {
        return !tamable.m_21573_().m_26571_() && tamable.m_20280_(owner) > stopDistance * stopDistance;
    }

    @Override
    public void m_8056_() {
        timeToRecalcPath = 0;
    }

    @Override
    public void m_8037_() {
        tamable.m_21563_().m_24960_(owner, 10.0F, 40.0F);
        // Unlike the game, which teleports the animal to its owner once 12 or more blocks away,
        // this stub only re-sends the navigation.
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = 10;
            tamable.m_21573_().m_5624_(owner, speedModifier);
        }
    }

    @Override
    public void m_8041_() {
        owner = null;
        tamable.m_21573_().m_26573_();
    }
}
