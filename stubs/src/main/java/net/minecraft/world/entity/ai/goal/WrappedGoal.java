// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a goal with its priority and running flag.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
    private final Goal goal;
    private final int priority;
    private boolean isRunning;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public Goal m_26015_() {
        return goal;
    }

    public int m_26012_() {
        return priority;
    }

    public boolean m_7620_() {
        return isRunning;
    }

    public void start() {
        if (!isRunning) {
            isRunning = true;
            goal.m_8056_();
        }
    }

    public void stop() {
        if (isRunning) {
            isRunning = false;
            goal.m_8041_();
        }
    }

    public boolean canBeReplacedBy(WrappedGoal other) {
        return goal.m_6767_() && other.priority < priority;
    }
}
