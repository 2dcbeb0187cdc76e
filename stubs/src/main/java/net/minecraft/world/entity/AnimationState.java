// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a keyframe animation's running state: started or not, and elapsed time.
package net.minecraft.world.entity;

public class AnimationState {
    private long lastTime = Long.MAX_VALUE;
    private long accumulatedTime;

    public void m_216977_(int tickCount) {
        lastTime = tickCount * 1000L / 20L;
        accumulatedTime = 0L;
    }

    public void m_216982_(int tickCount) {
        if (!m_216984_())
            m_216977_(tickCount);
    }

    public void m_246184_(boolean condition, int tickCount) {
        if (condition)
            m_216982_(tickCount);
        else
            m_216973_();
    }

    public void m_216973_() {
        lastTime = Long.MAX_VALUE;
    }

    public void m_216975_(float ageInTicks, float speed) {
        if (m_216984_()) {
            long now = (long) (ageInTicks * 50.0F);
            accumulatedTime += (long) ((now - lastTime) * speed);
            lastTime = now;
        }
    }

    public boolean m_216984_() {
        return lastTime != Long.MAX_VALUE;
    }
}
