// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a mob's navigation; with no pathfinding it only keeps where it was sent until stopped.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    private Vec3 target;

    public boolean m_26519_(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public boolean m_26571_() {
        return target == null;
    }

    public void m_26573_() {
        target = null;
    }
}
