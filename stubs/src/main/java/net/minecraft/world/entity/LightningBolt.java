// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a lightning bolt: on its first tick it strikes nearby entities unless visual only; gone after three ticks; a seed for its shape.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly;
    /** Shapes the bolt where it is drawn. */
    public long f_20859_;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        this.f_20859_ = f_19796_.m_188505_();
    }

    public void m_20874_(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    public boolean isVisualOnly() {
        return visualOnly;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (life == 2 && !visualOnly && m_9236_() instanceof ServerLevel level) {
            for (Entity e : level.m_6249_(this, m_20191_().m_82377_(3.0D, 3.0D, 3.0D).m_82363_(0.0D, 3.0D, 0.0D), Entity::m_6084_))
                e.m_8038_(level, this);
        }
        if (--life < 0)
            m_146870_();
    }
}
