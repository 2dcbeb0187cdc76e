// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: runs goals by priority: stops those that can no longer continue, starts those that can run and whose flags are free, ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
    }

    public java.util.stream.Stream<WrappedGoal> m_25386_() {
        return goals.stream().filter(WrappedGoal::m_7620_);
    }

    public void m_25373_() {
        for (WrappedGoal w : new ArrayList<>(goals))
            if (w.m_7620_() && !w.m_26015_().m_8045_())
                w.stop();
        for (WrappedGoal w : new ArrayList<>(goals)) {
            if (w.m_7620_())
                continue;
            boolean blocked = false;
            List<WrappedGoal> replaced = new ArrayList<>();
            for (WrappedGoal other : goals) {
                if (other == w || !other.m_7620_() || Collections.disjoint(other.m_26015_().m_7684_(), w.m_26015_().m_7684_()))
                    continue;
                if (other.canBeReplacedBy(w))
                    replaced.add(other);
                else
                    blocked = true;
            }
            if (!blocked && w.m_26015_().m_8036_()) {
                replaced.forEach(WrappedGoal::stop);
                w.start();
            }
        }
        for (WrappedGoal w : new ArrayList<>(goals))
            if (w.m_7620_())
                w.m_26015_().m_8037_();
    }
}
